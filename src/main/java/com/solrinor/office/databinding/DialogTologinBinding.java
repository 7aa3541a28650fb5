/*
 * Binds the dialog_tologin layout: a card root holding a login button and a tv1 text view. inflate
 * builds the tree from the resource and bind resolves both children by id before the constructor
 * stores them. A caller that already has the inflated view can call bind directly and skip
 * inflation.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogTologinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView tv1;

  private DialogTologinBinding(@NonNull CardView rootView, @NonNull Button login,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.login = login;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTologinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, while a non-null parent still shapes
    // its layout parameters. The explicit addView below does the attaching and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tologin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTologinBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.login;
      name = "login";
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tv1;
      name = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a CardView for the cast to
      // pass.
      return new DialogTologinBinding((CardView) rootView, login, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
