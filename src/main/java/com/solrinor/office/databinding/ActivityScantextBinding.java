/*
 * Binds the 21 required views of the activity_scantext layout to typed public fields. Both inflate
 * overloads inflate the layout and call bind, and bind can also take a view inflated elsewhere.
 * bind looks the ids up in field order under the given view. It builds the binding only when all
 * of them are found, and otherwise throws, naming the first absent view. getRoot returns the
 * top-level RelativeLayout passed to bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

/**
 * Each field is final and public and refers to the view found in the layout, so changes made
 * through a field act on the live view tree.
 */
public final class ActivityScantextBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); bind casts the inflated top view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout bottomdot;

  @NonNull
  public final LinearLayout check;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final Button done;

  /**
   * Declared as TextView, so the view under R.id.img must be a TextView or subclass, or bind fails
   * with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView img;

  /**
   * ViewPager comes from the androidx viewpager library, so the layout view under R.id.imgs must
   * be that class or a subclass.
   */
  @NonNull
  public final ViewPager imgs;

  @NonNull
  public final LinearLayout rescan;

  @NonNull
  public final ScrollView scrolltext;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final CardView slider;

  @NonNull
  public final Button tc;

  @NonNull
  public final TextView text;

  /**
   * EditText extends TextView, so unlike the text and title fields this one also requires the
   * layout view under R.id.texts to be editable text.
   */
  @NonNull
  public final EditText texts;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView totalnum;

  @NonNull
  public final LinearLayout transition;

  /**
   * Private so the only construction path is bind, which guarantees every argument is non-null.
   */
  private ActivityScantextBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottombar, @NonNull LinearLayout bottomdot, @NonNull LinearLayout check,
      @NonNull ImageButton close, @NonNull LinearLayout copy, @NonNull Button done,
      @NonNull TextView img, @NonNull ViewPager imgs, @NonNull LinearLayout rescan,
      @NonNull ScrollView scrolltext, @NonNull LinearLayout share, @NonNull CardView slider,
      @NonNull Button tc, @NonNull TextView text, @NonNull EditText texts, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topbar, @NonNull TextView totalnum,
      @NonNull LinearLayout transition) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottombar = bottombar;
    this.bottomdot = bottomdot;
    this.check = check;
    this.close = close;
    this.copy = copy;
    this.done = done;
    this.img = img;
    this.imgs = imgs;
    this.rescan = rescan;
    this.scrolltext = scrolltext;
    this.share = share;
    this.slider = slider;
    this.tc = tc;
    this.text = text;
    this.texts = texts;
    this.title = title;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.totalnum = totalnum;
    this.transition = transition;
  }

  /**
   * Returns the view given to bind, the one inflate attaches when asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree with no parent to base its top-level layout params on.
   */
  @NonNull
  public static ActivityScantextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScantextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the binding's root is this
    // layout's top view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scantext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScantextBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found in the layout
    String missingId;
    // Checks run in field order; the first null result breaks to the throw below, so later views
    // are never looked up.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      missingId = "bottomdot";
      LinearLayout bottomdot = rootView.findViewById(R.id.bottomdot);
      if (bottomdot == null) {
        break missingId;
      }

      missingId = "check";
      LinearLayout check = rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "copy";
      LinearLayout copy = rootView.findViewById(R.id.copy);
      if (copy == null) {
        break missingId;
      }

      // The same id names map to different fields across these bindings, so each binding's lookups
      // resolve only within the tree passed to its own bind.
      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "img";
      TextView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "imgs";
      ViewPager imgs = rootView.findViewById(R.id.imgs);
      if (imgs == null) {
        break missingId;
      }

      missingId = "rescan";
      LinearLayout rescan = rootView.findViewById(R.id.rescan);
      if (rescan == null) {
        break missingId;
      }

      missingId = "scrolltext";
      ScrollView scrolltext = rootView.findViewById(R.id.scrolltext);
      if (scrolltext == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "slider";
      CardView slider = rootView.findViewById(R.id.slider);
      if (slider == null) {
        break missingId;
      }

      missingId = "tc";
      Button tc = rootView.findViewById(R.id.tc);
      if (tc == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "texts";
      EditText texts = rootView.findViewById(R.id.texts);
      if (texts == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "topbar";
      RelativeLayout topbar = rootView.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      missingId = "totalnum";
      TextView totalnum = rootView.findViewById(R.id.totalnum);
      if (totalnum == null) {
        break missingId;
      }

      // Last required lookup; only when it succeeds does control fall through to the constructor
      // call.
      missingId = "transition";
      LinearLayout transition = rootView.findViewById(R.id.transition);
      if (transition == null) {
        break missingId;
      }

      // Reached with all 21 views non-null; the cast requires the top-level view to be a
      // RelativeLayout.
      return new ActivityScantextBinding((RelativeLayout) rootView, appbar, bottombar, bottomdot,
          check, close, copy, done, img, imgs, rescan, scrolltext, share, slider, tc, text, texts,
          title, toolbar, topbar, totalnum, transition);
    }
    // Thrown only after a break, with missingId naming the field, such as "Missing required view
    // with ID: texts".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
