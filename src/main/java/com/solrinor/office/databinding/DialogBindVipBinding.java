/*
 * Binds dialog_bind_vip, a CardView root with a login Button, a msg TextView and a no Button. The
 * inflate overloads build the view tree and hand it to bind, which finds login, msg and no in that
 * order. It returns a binding with all three, or throws a NullPointerException that names the
 * first missing id.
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

public final class DialogBindVipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  /**
   * Arguments follow the alphabetical field order (login, msg, no), which matches the lookup order
   * in bind.
   */
  private DialogBindVipBinding(@NonNull CardView rootView, @NonNull Button login,
      @NonNull TextView msg, @NonNull Button no) {
    this.rootView = rootView;
    this.login = login;
    this.msg = msg;
    this.no = no;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_bind_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "login";
      // If login is missing, the other two ids are never looked up, because the block is left at
      // once.
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missing = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missing = "no";
      Button no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      // The root cast requires a CardView. The three children may sit anywhere under it, since
      // lookup is by id across the subtree.
      return new DialogBindVipBinding((CardView) rootView, login, msg, no);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
