/*
 * Binds the item_vip_comment layout, a LinearLayout root with eight required children, to a holder
 * exposing each as a final field. The children are an inner LinearLayout, the avator image, text
 * views for username and content, and two pairs of a text view with its LinearLayout: gn1 with
 * gn1Bg and gn2 with gn2Bg. inflate creates the tree and passes its root to bind. bind looks up
 * the eight views one by one in a fixed order and builds the holder only after all are found,
 * otherwise throwing a NullPointerException naming the first one absent.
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

public final class ItemVipCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Parent;

  @NonNull
  public final ImageView avator;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView gn1;

  @NonNull
  public final LinearLayout gn1Bg;

  @NonNull
  public final TextView gn2;

  @NonNull
  public final LinearLayout gn2Bg;

  @NonNull
  public final TextView username;

  private ItemVipCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Parent,
      @NonNull ImageView avator, @NonNull TextView content, @NonNull TextView gn1,
      @NonNull LinearLayout gn1Bg, @NonNull TextView gn2, @NonNull LinearLayout gn2Bg,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.Parent = Parent;
    this.avator = avator;
    this.content = content;
    this.gn1 = gn1;
    this.gn1Bg = gn1Bg;
    this.gn2 = gn2;
    this.gn2Bg = gn2Bg;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent supplies only layout params; with attachToParent true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_vip_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Looked up under R.id._parent but reported as Parent, the field name rather than the
      // resource name.
      id = R.id._parent;
      LinearLayout _parent = rootView.findViewById(id);
      if (_parent == null) {
        missingId = "Parent";
        break missingId;
      }

      id = R.id.avator;
      ImageView avator = rootView.findViewById(id);
      if (avator == null) {
        missingId = "avator";
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.gn1;
      TextView gn1 = rootView.findViewById(id);
      if (gn1 == null) {
        missingId = "gn1";
        break missingId;
      }

      // Resource ids use underscores, such as gn1_bg, while the reported name is the field name
      // gn1Bg.
      id = R.id.gn1_bg;
      LinearLayout gn1Bg = rootView.findViewById(id);
      if (gn1Bg == null) {
        missingId = "gn1Bg";
        break missingId;
      }

      id = R.id.gn2;
      TextView gn2 = rootView.findViewById(id);
      if (gn2 == null) {
        missingId = "gn2";
        break missingId;
      }

      id = R.id.gn2_bg;
      LinearLayout gn2Bg = rootView.findViewById(id);
      if (gn2Bg == null) {
        missingId = "gn2Bg";
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        missingId = "username";
        break missingId;
      }

      // Argument order must match the constructor; the root is cast to LinearLayout, so another
      // root type fails with ClassCastException.
      return new ItemVipCommentBinding((LinearLayout) rootView, _parent, avator, content, gn1,
          gn1Bg, gn2, gn2Bg, username);
    }
    // Only the first failing lookup is reported: if both gn2 and username are missing, the message
    // ends with gn2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
