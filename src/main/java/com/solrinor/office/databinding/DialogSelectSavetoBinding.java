/*
 * Binds the dialog_select_saveto layout to fields for two Buttons, a close ImageButton, a
 * ScrollView, an EditText and a CardView under a RelativeLayout root. inflate loads the layout and
 * forwards its root to bind. bind resolves the six children in order and either constructs the
 * binding or throws a NullPointerException naming the first absent one. Every field is final and
 * set once in the private constructor.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogSelectSavetoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final ScrollView scrolltext;

  /**
   * texts is an EditText while textv is a CardView and scrolltext a ScrollView; the similar names
   * cover different view kinds, so check the type before calling text methods.
   */
  @NonNull
  public final EditText texts;

  @NonNull
  public final CardView textv;

  private DialogSelectSavetoBinding(@NonNull RelativeLayout rootView, @NonNull Button action,
      @NonNull ImageButton close, @NonNull Button done, @NonNull ScrollView scrolltext,
      @NonNull EditText texts, @NonNull CardView textv) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.done = done;
    this.scrolltext = scrolltext;
    this.texts = texts;
    this.textv = textv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSavetoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout parameters for the root, so the root's layout_
    // attributes from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSavetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_saveto, parent, false);
    // Only this flag triggers attaching; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSavetoBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.action;
      missingName = "action";
      Button action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      missingName = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Lookup follows action, close, done, scrolltext, texts, textv; if done and texts are both
      // missing, the message names "done".
      id = R.id.done;
      missingName = "done";
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.scrolltext;
      missingName = "scrolltext";
      ScrollView scrolltext = rootView.findViewById(id);
      if (scrolltext == null) {
        break missingId;
      }

      id = R.id.texts;
      missingName = "texts";
      EditText texts = rootView.findViewById(id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.textv;
      missingName = "textv";
      CardView textv = rootView.findViewById(id);
      if (textv == null) {
        break missingId;
      }

      return new DialogSelectSavetoBinding((RelativeLayout) rootView, action, close, done,
          scrolltext, texts, textv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
