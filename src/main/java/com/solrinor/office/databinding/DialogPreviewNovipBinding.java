/*
 * Binds dialog_preview_novip, a CardView root with two Buttons, buy and trys, and a TextView msg.
 * The inflate overloads create the view tree and call bind, which resolves buy, msg and trys in
 * that order. It throws a NullPointerException naming the first absent one, or otherwise returns a
 * binding with every field set.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class DialogPreviewNovipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button trys;

  /**
   * Private, and bind is the only caller, so a binding never carries a null view.
   */
  private DialogPreviewNovipBinding(@NonNull CardView rootView, @NonNull Button buy,
      @NonNull TextView msg, @NonNull Button trys) {
    this.rootView = rootView;
    this.buy = buy;
    this.msg = msg;
    this.trys = trys;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewNovipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewNovipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the result is the layout root. addView then attaches it
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preview_novip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewNovipBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missing;
    missingId: {
      missing = "buy";
      Button buy = rootView.findViewById(R.id.buy);
      if (buy == null) {
        break missingId;
      }

      missing = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      // trys is checked last. If both msg and trys are absent, the error names msg.
      missing = "trys";
      Button trys = rootView.findViewById(R.id.trys);
      if (trys == null) {
        break missingId;
      }

      // Cast to CardView. A layout with a different root type fails here with a
      // ClassCastException.
      return new DialogPreviewNovipBinding((CardView) rootView, buy, msg, trys);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
