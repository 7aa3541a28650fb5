/*
 * Binds dialog_pdfimg_share, a RelativeLayout root with two Buttons, an ImageButton, a
 * RecyclerView and three LinearLayout rows. The inflate overloads parse the layout and pass its
 * root to bind, which searches the seven ids in field order. bind either builds the binding with
 * all of them or throws a NullPointerException naming the first id it could not find. The binding
 * sets no adapter on the RecyclerView; that is left to the code holding the field.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogPdfimgShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  /**
   * Looked up through R.id.recyclerView, the only camelCase id here, so this field name matches
   * its id exactly. By contrast, share_more, share_qq and share_wx become shareMore, shareQq and
   * shareWx.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareMore;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareWx;

  private DialogPdfimgShareBinding(@NonNull RelativeLayout rootView, @NonNull Button action,
      @NonNull ImageButton close, @NonNull Button done, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout shareMore, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareWx) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.done = done;
    this.recyclerView = recyclerView;
    this.shareMore = shareMore;
    this.shareQq = shareQq;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfimgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfimgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required, because addView is called on it.
    // With false, the detached root is returned inside the binding.
    View root = inflater.inflate(R.layout.dialog_pdfimg_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfimgShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "action";
      Button action = rootView.findViewById(R.id.action);
      if (action == null) {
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

      missing = "recyclerView";
      // Example: if only share_qq is absent, action, close, done, recyclerView and share_more are
      // found first. The block then ends with missing set to "shareQq", which is the field name
      // rather than the resource id.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missing = "shareMore";
      LinearLayout shareMore = rootView.findViewById(R.id.share_more);
      if (shareMore == null) {
        break missingId;
      }

      missing = "shareQq";
      LinearLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      missing = "shareWx";
      LinearLayout shareWx = rootView.findViewById(R.id.share_wx);
      if (shareWx == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. A different root type throws a ClassCastException
      // even after all seven lookups have passed.
      return new DialogPdfimgShareBinding((RelativeLayout) rootView, action, close, done,
          recyclerView, shareMore, shareQq, shareWx);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
