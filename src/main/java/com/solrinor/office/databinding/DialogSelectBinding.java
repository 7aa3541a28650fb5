/*
 * Binds the dialog_select layout, a RelativeLayout root holding four LinearLayout children with
 * the ids delete, rename, saveto and share. inflate loads the layout and passes its root to bind.
 * bind resolves the four children in that order and stops at the first missing one with a
 * NullPointerException naming it. Callers therefore receive either a fully populated binding or an
 * exception, never an object with null fields.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final LinearLayout saveto;

  @NonNull
  public final LinearLayout share;

  private DialogSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout delete,
      @NonNull LinearLayout rename, @NonNull LinearLayout saveto, @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.delete = delete;
    this.rename = rename;
    this.saveto = saveto;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      // Lookup order decides the reported name: if both rename and share are absent, the message
      // names "rename".
      id = R.id.delete;
      missingName = "delete";
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rename;
      missingName = "rename";
      LinearLayout rename = rootView.findViewById(id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.saveto;
      missingName = "saveto";
      LinearLayout saveto = rootView.findViewById(id);
      if (saveto == null) {
        break missingId;
      }

      id = R.id.share;
      missingName = "share";
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectBinding((RelativeLayout) rootView, delete, rename, saveto, share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
