/*
 * Binds the views of the fragment_scan_text_result_check layout to typed fields. inflate turns the
 * layout into a view tree and hands it to bind, which looks up eight child views by ID and stores
 * them, with the root, in a new instance. An instance is made only when every lookup succeeds, so
 * each public field is non-null for the binding's lifetime. A missing view makes bind throw
 * instead of returning.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solrinor.office.R;

/**
 * OCR时检查文字结果
 */
public final class FragmentScanTextResultCheckBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and typed as LinearLayout so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomdot;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final ViewPager imgs;

  @NonNull
  public final ScrollView scrolltext;

  @NonNull
  public final EditText texts;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalnum;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentScanTextResultCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomdot, @NonNull ImageButton close, @NonNull ImageButton done,
      @NonNull ViewPager imgs, @NonNull ScrollView scrolltext, @NonNull EditText texts,
      @NonNull TextView title, @NonNull TextView totalnum) {
    this.rootView = rootView;
    this.bottomdot = bottomdot;
    this.close = close;
    this.done = done;
    this.imgs = imgs;
    this.scrolltext = scrolltext;
    this.texts = texts;
    this.title = title;
    this.totalnum = totalnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanTextResultCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_* attributes are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanTextResultCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for the root; attaching is left to
    // the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_text_result_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanTextResultCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Lookups run in field order and the first null leaves the block, so only the first missing
    // view is reported even when several are absent.
    missingId: {
      LinearLayout bottomdot = rootView.findViewById(R.id.bottomdot);
      if (bottomdot == null) {
        missingId = "bottomdot";
        break missingId;
      }
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        missingId = "close";
        break missingId;
      }
      ImageButton done = rootView.findViewById(R.id.done);
      if (done == null) {
        missingId = "done";
        break missingId;
      }
      ViewPager imgs = rootView.findViewById(R.id.imgs);
      if (imgs == null) {
        missingId = "imgs";
        break missingId;
      }
      ScrollView scrolltext = rootView.findViewById(R.id.scrolltext);
      if (scrolltext == null) {
        missingId = "scrolltext";
        break missingId;
      }
      EditText texts = rootView.findViewById(R.id.texts);
      if (texts == null) {
        missingId = "texts";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      TextView totalnum = rootView.findViewById(R.id.totalnum);
      if (totalnum == null) {
        missingId = "totalnum";
        break missingId;
      }
      // The root view itself must be a LinearLayout; any other root type fails at this cast with a
      // ClassCastException.
      return new FragmentScanTextResultCheckBinding((LinearLayout) rootView, bottomdot, close, done,
          imgs, scrolltext, texts, title, totalnum);
    }
    // Example: if R.id.done is absent, bottomdot and close resolve first, then the message reads
    // "Missing required view with ID: done".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
