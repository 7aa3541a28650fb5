/*
 * Binds the dialog_scan_text_share layout, which, unlike the card dialogs, has a RelativeLayout
 * root. inflate builds the tree and passes its root to bind, which looks up nine children by ID:
 * an action button, a close image button and seven LinearLayout share entries. Only after every
 * lookup succeeds does the private constructor store them, so callers can use each public field
 * without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogScanTextShareBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton close;

  /**
   * Resolved from R.id.share_jgp; the field and the reported missingId both use the camelCase
   * form.
   */
  @NonNull
  public final LinearLayout shareJgp;

  @NonNull
  public final LinearLayout shareMore;

  @NonNull
  public final LinearLayout sharePdf;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareTxt;

  @NonNull
  public final LinearLayout shareWord;

  @NonNull
  public final LinearLayout shareWx;

  private DialogScanTextShareBinding(@NonNull RelativeLayout rootView, @NonNull Button action,
      @NonNull ImageButton close, @NonNull LinearLayout shareJgp, @NonNull LinearLayout shareMore,
      @NonNull LinearLayout sharePdf, @NonNull LinearLayout shareQq, @NonNull LinearLayout shareTxt,
      @NonNull LinearLayout shareWord, @NonNull LinearLayout shareWx) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.shareJgp = shareJgp;
    this.shareMore = shareMore;
    this.sharePdf = sharePdf;
    this.shareQq = shareQq;
    this.shareTxt = shareTxt;
    this.shareWord = shareWord;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanTextShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanTextShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root instead of parent, and the attach happens
    // below only when requested.
    View root = inflater.inflate(R.layout.dialog_scan_text_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, such as one inflated elsewhere; findViewById searches rootView and its
   * descendants.
   */
  @NonNull
  public static DialogScanTextShareBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Lookups run from action through shareWx in this order; the first null breaks out with
    // missingId set, so if both close and shareWx are absent the message names only close.
    missingId: {
      missingId = "action";
      Button action = rootView.findViewById(R.id.action);
      if (action == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "shareJgp";
      LinearLayout shareJgp = rootView.findViewById(R.id.share_jgp);
      if (shareJgp == null) {
        break missingId;
      }

      missingId = "shareMore";
      LinearLayout shareMore = rootView.findViewById(R.id.share_more);
      if (shareMore == null) {
        break missingId;
      }

      missingId = "sharePdf";
      LinearLayout sharePdf = rootView.findViewById(R.id.share_pdf);
      if (sharePdf == null) {
        break missingId;
      }

      missingId = "shareQq";
      LinearLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      missingId = "shareTxt";
      LinearLayout shareTxt = rootView.findViewById(R.id.share_txt);
      if (shareTxt == null) {
        break missingId;
      }

      missingId = "shareWord";
      LinearLayout shareWord = rootView.findViewById(R.id.share_word);
      if (shareWord == null) {
        break missingId;
      }

      missingId = "shareWx";
      LinearLayout shareWx = rootView.findViewById(R.id.share_wx);
      if (shareWx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all nine
      // children were found.
      return new DialogScanTextShareBinding((RelativeLayout) rootView, action, close, shareJgp,
          shareMore, sharePdf, shareQq, shareTxt, shareWord, shareWx);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
