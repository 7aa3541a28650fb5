/*
 * Binds the item_vip_permission layout, a LinearLayout root containing another LinearLayout, a
 * TextView title and an ImageView url, to a holder with a field for each. inflate creates the tree
 * and hands its root to bind, which looks up the three children in order and throws naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ItemVipPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView url;

  private ItemVipPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Parent,
      @NonNull TextView title, @NonNull ImageView url) {
    this.rootView = rootView;
    this.Parent = Parent;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPermissionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The Parent field comes from R.id._parent, and a failure reports it as Parent.
      id = R.id._parent;
      LinearLayout _parent = rootView.findViewById(id);
      if (_parent == null) {
        missingId = "Parent";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.url;
      // url is typed ImageView, so a view with this id of another type throws ClassCastException
      // on assignment.
      ImageView url = rootView.findViewById(id);
      if (url == null) {
        missingId = "url";
        break missingId;
      }

      return new ItemVipPermissionBinding((LinearLayout) rootView, _parent, title, url);
    }
    // For example, with title absent the message is Missing required view with ID: title, and url
    // is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
