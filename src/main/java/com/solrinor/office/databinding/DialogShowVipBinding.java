/*
 * Wraps the dialog_show_vip layout. inflate builds the views and bind collects the close image,
 * the login button and the tv1 text from under a LinearLayout root, storing each in a final public
 * field. If any of the three ids is absent, no binding is created. Callers keep the returned
 * object and use getRoot as the dialog content.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogShowVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView tv1;

  private DialogShowVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull Button login, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.close = close;
    this.login = login;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.close;
      name = "close";
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Lookups run in the order close, login, tv1. If both login and tv1 are absent, the
      // exception names login, because the block is left at the first miss.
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogShowVipBinding((LinearLayout) rootView, close, login, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
