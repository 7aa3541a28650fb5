/*
 * Binds the dialog_select_rename layout into an object with typed fields for nine required
 * children, among them an editable title, a checkbox, a file-type image and text views for action,
 * count and time. inflate loads the layout and passes its root to bind. bind looks the children up
 * one by one and either returns a complete binding or throws a NullPointerException for the first
 * missing view. The root must be a RelativeLayout, because bind casts it when constructing.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogSelectRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field Parent maps to the id _parent; it is a child of this layout and is distinct from the
   * lowercase parent argument of inflate, which is the container.
   */
  @NonNull
  public final LinearLayout Parent;

  /**
   * action is a TextView in this layout, whereas the scan, delete and saveto dialogs bind action
   * as a Button.
   */
  @NonNull
  public final TextView action;

  /**
   * Typed as AppCompatCheckBox, so the layout must declare that class or a subclass under the
   * checkbox id.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView count;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView filetype;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText title;

  private DialogSelectRenameBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Parent,
      @NonNull TextView action, @NonNull AppCompatCheckBox checkbox, @NonNull ImageButton close,
      @NonNull TextView count, @NonNull Button done, @NonNull ImageView filetype,
      @NonNull TextView time, @NonNull EditText title) {
    this.rootView = rootView;
    this.Parent = Parent;
    this.action = action;
    this.checkbox = checkbox;
    this.close = close;
    this.count = count;
    this.done = done;
    this.filetype = filetype;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      // A missing _parent view is reported as "Parent", the field name, not the id, so search the
      // layout for _parent when this error appears.
      id = R.id._parent;
      missingName = "Parent";
      LinearLayout Parent = rootView.findViewById(id);
      if (Parent == null) {
        break missingId;
      }

      id = R.id.action;
      missingName = "action";
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.checkbox;
      missingName = "checkbox";
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      missingName = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      missingName = "count";
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.done;
      missingName = "done";
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.filetype;
      missingName = "filetype";
      ImageView filetype = rootView.findViewById(id);
      if (filetype == null) {
        break missingId;
      }

      id = R.id.time;
      missingName = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      // title is the only EditText here and the final check before construction.
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root goes first and the nine children follow in the same order as their lookups.
      return new DialogSelectRenameBinding((RelativeLayout) rootView, Parent, action, checkbox,
          close, count, done, filetype, time, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
