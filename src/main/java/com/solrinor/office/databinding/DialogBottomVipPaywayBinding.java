/*
 * Binds dialog_bottom_vip_payway, a RelativeLayout root holding two AppCompatCheckBox views, two
 * LinearLayout rows, an ImageButton, a Button and a TextView. inflate parses the layout, and bind
 * resolves the seven ids in alphabetical field order, building the binding only when each is
 * found. The first missing id ends the lookup and is named in a NullPointerException. Nothing here
 * links a checkbox to a row or keeps the two checkboxes exclusive; any such behavior comes from
 * the code using these fields.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogBottomVipPaywayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxali;

  @NonNull
  public final AppCompatCheckBox checkboxwx;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout payali;

  @NonNull
  public final LinearLayout paywx;

  @NonNull
  public final TextView tv1;

  /**
   * Takes the seven child views plus the root. bind passes them in the same alphabetical order in
   * which it looks them up.
   */
  private DialogBottomVipPaywayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxali, @NonNull AppCompatCheckBox checkboxwx,
      @NonNull ImageButton close, @NonNull Button done, @NonNull LinearLayout payali,
      @NonNull LinearLayout paywx, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.checkboxali = checkboxali;
    this.checkboxwx = checkboxwx;
    this.close = close;
    this.done = done;
    this.payali = payali;
    this.paywx = paywx;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVipPaywayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVipPaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached root is added to parent only after inflation. A true attachToParent with a null
    // parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_vip_payway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVipPaywayBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "checkboxali";
      // Example: if every id is present except paywx, six lookups run and five succeed. The block
      // is then left with missing equal to "paywx", and tv1 is never searched.
      AppCompatCheckBox checkboxali = rootView.findViewById(R.id.checkboxali);
      if (checkboxali == null) {
        break missingId;
      }

      missing = "checkboxwx";
      AppCompatCheckBox checkboxwx = rootView.findViewById(R.id.checkboxwx);
      if (checkboxwx == null) {
        break missingId;
      }

      missing = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missing = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missing = "payali";
      LinearLayout payali = rootView.findViewById(R.id.payali);
      if (payali == null) {
        break missingId;
      }

      missing = "paywx";
      LinearLayout paywx = rootView.findViewById(R.id.paywx);
      if (paywx == null) {
        break missingId;
      }

      missing = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. Child views may be nested at any depth,
      // since findViewById searches the whole subtree.
      return new DialogBottomVipPaywayBinding((RelativeLayout) rootView, checkboxali, checkboxwx,
          close, done, payali, paywx, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
