/*
 * Binds the R.layout.activity_login layout's views to typed public fields. The inflate overloads
 * inflate that layout and pass its root to bind, which fetches twelve views by ID in a fixed order
 * and either throws on the first absent one or builds the binding through the private constructor.
 * The root must be a RelativeLayout because bind casts it, and getRoot returns that same view.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and reached through getRoot; it is not itself looked up
   * by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView appprivacy;

  /**
   * Typed as AppCompatCheckBox, so the view under R.id.checkbox must be that class or a subclass,
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginpanel;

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
   * Only bind calls this, once all twelve lookups have produced non-null views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView appprivacy, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageButton close, @NonNull Button login, @NonNull LinearLayout loginpanel,
      @NonNull LinearLayout pwd, @NonNull Button sendsms, @NonNull LinearLayout textdes,
      @NonNull EditText username, @NonNull TextView userprivacy, @NonNull EditText yzm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appprivacy = appprivacy;
    this.checkbox = checkbox;
    this.close = close;
    this.login = login;
    this.loginpanel = loginpanel;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the result is detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation, only when attachToParent is true; that path
   * needs a non-null parent, which otherwise triggers a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which name is reported when several IDs are absent: with both R.id.pwd
   * and R.id.yzm gone, the error names pwd, because the block leaves at the first failure.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing one by field name.
    String missingId;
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

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all twelve views were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, appbar, appprivacy, checkbox,
          close, login, loginpanel, pwd, sendsms, textdes, username, userprivacy, yzm);
    }
    // missingId is never null here: each break follows an assignment, so the message ends in a
    // field name such as appprivacy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
