/*
 * Holds the views of the dialog_privacy layout. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind looks up six child views by ID and hands them,
 * with the root, to the private constructor. Callers then reach the children through the public
 * final fields and the CardView root through getRoot. A layout lacking any of the IDs makes bind
 * throw rather than return a partly filled binding.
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

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to CardView, so a layout with another top element type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView appprivacy;

  @NonNull
  public final Button login;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView userprivacy;

  private DialogPrivacyBinding(@NonNull CardView rootView, @NonNull TextView appprivacy,
      @NonNull Button login, @NonNull Button no, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView userprivacy) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.login = login;
    this.no = no;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userprivacy = userprivacy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each lookup that returns null breaks out to the throw with missingId naming that field. For
    // example, if appprivacy is found but login is not, the message ends in "login" and the later
    // views are never searched.
    missingId: {
      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
        break missingId;
      }

      missingId = "login";
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingId = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((CardView) rootView, appprivacy, login, no, tv1, tv2,
          userprivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
