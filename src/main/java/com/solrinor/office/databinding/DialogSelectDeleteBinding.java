/*
 * Binds the dialog_select_delete layout to an object holding its root and four required children:
 * two Buttons, an ImageButton and a TextView. The inflate overloads load the layout and delegate
 * to bind. bind checks the children in the order action, close, done, textv and throws a
 * NullPointerException for the first one absent. Construction is possible only through bind, so
 * every exposed field is non-null.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogSelectDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView textv;

  /**
   * Stores the views as given; the null checks have already happened in bind, the only caller.
   */
  private DialogSelectDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button action,
      @NonNull ImageButton close, @NonNull Button done, @NonNull TextView textv) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.done = done;
    this.textv = textv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the branch that calls addView never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeleteBinding bind(@NonNull View rootView) {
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

      id = R.id.done;
      missingName = "done";
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.textv;
      missingName = "textv";
      // textv is typed as TextView here, so a layout that declares an unrelated class under this
      // id fails with ClassCastException at this assignment.
      TextView textv = rootView.findViewById(id);
      if (textv == null) {
        break missingId;
      }

      return new DialogSelectDeleteBinding((RelativeLayout) rootView, action, close, done, textv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
