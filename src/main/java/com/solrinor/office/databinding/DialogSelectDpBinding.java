/*
 * Binds the dialog_select_dp layout, whose root is a CardView, to fields for a close ImageView,
 * three RadioButtons named high, max and normal, an ok Button and a TextView tv1. inflate loads
 * the layout and hands its root to bind. bind resolves the six children in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first missing one.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogSelectDpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * close is an ImageView here, not an ImageButton as in the other dialogs of this package, so
   * callers get only ImageView methods on it.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioButton high;

  @NonNull
  public final RadioButton max;

  @NonNull
  public final RadioButton normal;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tv1;

  private DialogSelectDpBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull RadioButton high, @NonNull RadioButton max, @NonNull RadioButton normal,
      @NonNull Button ok, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.close = close;
    this.high = high;
    this.max = max;
    this.normal = normal;
    this.ok = ok;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout parameters come from
    // parent; addView below then attaches it once.
    View root = inflater.inflate(R.layout.dialog_select_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDpBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.close;
      missingName = "close";
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Lookups follow the field names alphabetically (close, high, max, normal, ok, tv1); if max
      // and normal were both absent, the error would name "max".
      id = R.id.high;
      missingName = "high";
      RadioButton high = rootView.findViewById(id);
      if (high == null) {
        break missingId;
      }

      id = R.id.max;
      missingName = "max";
      RadioButton max = rootView.findViewById(id);
      if (max == null) {
        break missingId;
      }

      id = R.id.normal;
      missingName = "normal";
      RadioButton normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.ok;
      missingName = "ok";
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingName = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The root is cast to CardView, so this binding cannot wrap a layout with any other root
      // class.
      return new DialogSelectDpBinding((CardView) rootView, close, high, max, normal, ok, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
