/*
 * Binds the views of the dialog_scan_text_share_with_view layout into one object with a typed
 * field per required child, so callers reach them without repeated lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up fourteen children by id
 * in a fixed order and builds the instance through the private constructor. If any child is
 * absent, bind throws instead of returning a partial object, so every public field of an existing
 * instance is non-null.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogScanTextShareWithViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns the
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final Button result;

  @NonNull
  public final ScrollView scrolltext;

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

  @NonNull
  public final EditText texts;

  @NonNull
  public final CardView textv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogScanTextShareWithViewBinding(@NonNull RelativeLayout rootView, @NonNull Button action,
      @NonNull ImageButton close, @NonNull RelativeLayout loading, @NonNull Button result,
      @NonNull ScrollView scrolltext, @NonNull LinearLayout shareJgp, @NonNull LinearLayout shareMore,
      @NonNull LinearLayout sharePdf, @NonNull LinearLayout shareQq, @NonNull LinearLayout shareTxt,
      @NonNull LinearLayout shareWord, @NonNull LinearLayout shareWx, @NonNull EditText texts,
      @NonNull CardView textv) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.loading = loading;
    this.result = result;
    this.scrolltext = scrolltext;
    this.shareJgp = shareJgp;
    this.shareMore = shareMore;
    this.sharePdf = sharePdf;
    this.shareQq = shareQq;
    this.shareTxt = shareTxt;
    this.shareWord = shareWord;
    this.shareWx = shareWx;
    this.texts = texts;
    this.textv = textv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no layout parameters for the root and does
   * not attach it to anything.
   */
  @NonNull
  public static DialogScanTextShareWithViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanTextShareWithViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while the attach itself is left to the step below.
    View root = inflater.inflate(R.layout.dialog_scan_text_share_with_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws; the one-argument
    // overload passes false, so this branch never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanTextShareWithViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    // missingName is overwritten before each lookup, so at a break it holds the field name of the
    // view that failed, such as "shareJgp" for the share_jgp id.
    String missingName;
    missingId: {
      id = R.id.action;
      missingName = "action";
      // The declared type must match the view class in the layout, or this assignment throws
      // ClassCastException.
      Button action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      missingName = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      missingName = "loading";
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result;
      missingName = "result";
      Button result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.scrolltext;
      missingName = "scrolltext";
      ScrollView scrolltext = rootView.findViewById(id);
      if (scrolltext == null) {
        break missingId;
      }

      id = R.id.share_jgp;
      missingName = "shareJgp";
      LinearLayout shareJgp = rootView.findViewById(id);
      if (shareJgp == null) {
        break missingId;
      }

      id = R.id.share_more;
      missingName = "shareMore";
      LinearLayout shareMore = rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_pdf;
      missingName = "sharePdf";
      LinearLayout sharePdf = rootView.findViewById(id);
      if (sharePdf == null) {
        break missingId;
      }

      id = R.id.share_qq;
      missingName = "shareQq";
      LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_txt;
      missingName = "shareTxt";
      LinearLayout shareTxt = rootView.findViewById(id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.share_word;
      missingName = "shareWord";
      LinearLayout shareWord = rootView.findViewById(id);
      if (shareWord == null) {
        break missingId;
      }

      id = R.id.share_wx;
      missingName = "shareWx";
      LinearLayout shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.texts;
      missingName = "texts";
      EditText texts = rootView.findViewById(id);
      if (texts == null) {
        break missingId;
      }

      // Only after all fourteen ids resolve does control reach the constructor; if both loading
      // and texts were missing, only "loading" would be reported, because the first break ends the
      // search.
      id = R.id.textv;
      missingName = "textv";
      CardView textv = rootView.findViewById(id);
      if (textv == null) {
        break missingId;
      }

      return new DialogScanTextShareWithViewBinding((RelativeLayout) rootView, action, close,
          loading, result, scrolltext, shareJgp, shareMore, sharePdf, shareQq, shareTxt, shareWord,
          shareWx, texts, textv);
    }
    // Reached only through a break; the message carries the field name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
