/*
 * Binds the item_aoffice layout, whose root is a CardView, to six typed child views. inflate
 * builds the tree and bind looks the children up in a fixed order. bind returns a binding only
 * when all six are found, so every field is non-null; otherwise it throws with the name of the
 * first missing one.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ItemAofficeBinding implements ViewBinding {
  /**
   * Private CardView root; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound to the resource id _parent; the field keeps the capitalised name Parent, and that name
   * is also what the missing-id message reports.
   */
  @NonNull
  public final LinearLayout Parent;

  /**
   * Typed as AppCompatCheckBox, so the layout must declare this view as that class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView filetype;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with views that have already been checked for null.
   */
  private ItemAofficeBinding(@NonNull CardView rootView, @NonNull LinearLayout Parent,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView count, @NonNull ImageView filetype,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.Parent = Parent;
    this.checkbox = checkbox;
    this.count = count;
    this.filetype = filetype;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAofficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAofficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is done below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aoffice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAofficeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    missingId: {
      // The lookup uses R.id._parent, but a failure records "Parent", which differs from the
      // resource name.
      LinearLayout Parent = rootView.findViewById(R.id._parent);
      if (Parent == null) {
        missingId = "Parent";
        break missingId;
      }
      AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        missingId = "checkbox";
        break missingId;
      }
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        missingId = "count";
        break missingId;
      }
      ImageView filetype = rootView.findViewById(R.id.filetype);
      if (filetype == null) {
        missingId = "filetype";
        break missingId;
      }
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        missingId = "time";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      // The view given to bind must itself be a CardView, or this cast throws a
      // ClassCastException.
      return new ItemAofficeBinding((CardView) rootView, Parent, checkbox, count, filetype, time,
          title);
    }
    // Example: if time is missing, the Parent, checkbox, count and filetype lookups succeed first,
    // and the message reads "Missing required view with ID: time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
