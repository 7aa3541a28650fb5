/*
 * Binds the activity_blogin layout to thirteen required child views under a RelativeLayout root,
 * among them two EditTexts, two Buttons, a check box and several containers. Callers either
 * inflate the XML, which always leads into bind, or call bind on a view they already hold. bind
 * resolves the children one by one in alphabetical field order, stops at the first one missing and
 * reports it by name, so a binding object exists only when every field is set. The private
 * constructor just stores the views that bind has already checked.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityBloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView appprivacy;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginpanel;

  /**
   * This field is a child found by R.id.parent, not the ViewGroup argument of inflate, which
   * shares the name.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout pwd;

  @NonNull
  public final Button sendsms;

  @NonNull
  public final LinearLayout textdes;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView userprivacy;

  @NonNull
  public final EditText yzm;

  /**
   * Private, so bind is the only way to obtain an instance and every field is non-null.
   */
  private ActivityBloginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView appprivacy,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageButton close, @NonNull Button login,
      @NonNull LinearLayout loginpanel, @NonNull RelativeLayout parent, @NonNull LinearLayout pwd,
      @NonNull Button sendsms, @NonNull LinearLayout textdes, @NonNull EditText username,
      @NonNull TextView userprivacy, @NonNull EditText yzm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appprivacy = appprivacy;
    this.checkbox = checkbox;
    this.close = close;
    this.login = login;
    this.loginpanel = loginpanel;
    this.parent = parent;
    this.pwd = pwd;
    this.sendsms = sendsms;
    this.textdes = textdes;
    this.username = username;
    this.userprivacy = userprivacy;
    this.yzm = yzm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so root is the layout itself, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_blogin, parent, false);
    if (attachToParent) {
      // Must not be reached with a null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloginBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so a missing view is reported by that name.
    String missingId;
    // Thirteen lookups run in the same order as the constructor arguments; the label block lets
    // any failed check jump straight to the throw.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "appprivacy";
      TextView appprivacy = rootView.findViewById(R.id.appprivacy);
      if (appprivacy == null) {
        break missingId;
      }

      missingId = "checkbox";
      AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "login";
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingId = "loginpanel";
      LinearLayout loginpanel = rootView.findViewById(R.id.loginpanel);
      if (loginpanel == null) {
        break missingId;
      }

      // A local parent is safe here because bind has no parameter of that name.
      missingId = "parent";
      RelativeLayout parent = rootView.findViewById(R.id.parent);
      if (parent == null) {
        break missingId;
      }

      missingId = "pwd";
      LinearLayout pwd = rootView.findViewById(R.id.pwd);
      if (pwd == null) {
        break missingId;
      }

      missingId = "sendsms";
      Button sendsms = rootView.findViewById(R.id.sendsms);
      if (sendsms == null) {
        break missingId;
      }

      missingId = "textdes";
      LinearLayout textdes = rootView.findViewById(R.id.textdes);
      if (textdes == null) {
        break missingId;
      }

      missingId = "username";
      EditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "userprivacy";
      TextView userprivacy = rootView.findViewById(R.id.userprivacy);
      if (userprivacy == null) {
        break missingId;
      }

      missingId = "yzm";
      EditText yzm = rootView.findViewById(R.id.yzm);
      if (yzm == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root is one; another root type throws a
      // ClassCastException.
      return new ActivityBloginBinding((RelativeLayout) rootView, appbar, appprivacy, checkbox,
          close, login, loginpanel, parent, pwd, sendsms, textdes, username, userprivacy, yzm);
    }
    // For example, a layout lacking yzm passes the first twelve checks and fails with a message
    // ending in "yzm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
