/*
 * Binds the custom_toast layout. inflate parses it without attaching and optionally adds it to a
 * parent. bind then resolves the three child views by id, producing a binding only when all are
 * present and otherwise throwing a NullPointerException that names the first absent one.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final LinearLayout lytCard;

  @NonNull
  public final TextView text;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayoutId, @NonNull LinearLayout lytCard,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
    this.lytCard = lytCard;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for layout
    // parameters while the root stays detached. The root is added afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "customToastLayoutId";
      // Field names are camelCase forms of the snake_case ids, so the error text reports
      // custom_toast_layout_id as customToastLayoutId.
      LinearLayout customToastLayoutId =
          rootView.findViewById(R.id.custom_toast_layout_id);
      if (customToastLayoutId == null) {
        break missingId;
      }

      missing = "lytCard";
      LinearLayout lytCard = rootView.findViewById(R.id.lyt_card);
      if (lytCard == null) {
        break missingId;
      }

      missing = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, customToastLayoutId, lytCard, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
