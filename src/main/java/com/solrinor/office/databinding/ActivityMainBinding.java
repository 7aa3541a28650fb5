/*
 * Binds the twelve views of R.layout.activity_main, a layout with a ConstraintLayout root, to
 * typed public fields. The inflate overloads inflate the layout and pass its root to bind, which
 * looks the views up by ID in a fixed order, throws on the first absent one, and otherwise builds
 * the binding through the private constructor; getRoot returns the same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinor.office.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to ConstraintLayout; it is the search root rather than a
   * looked-up view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both delete and tocamera are Material FloatingActionButtons, so the views under those IDs must
   * be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton delete;

  /**
   * Field names here are camelCase forms of snake_case IDs, as navAoffice for R.id.nav_aoffice; a
   * missing-view error reports the camelCase form.
   */
  @NonNull
  public final ImageView navAoffice;

  @NonNull
  public final LinearLayout navCliAoffice;

  @NonNull
  public final LinearLayout navCliMine;

  @NonNull
  public final LinearLayout navCliTool;

  @NonNull
  public final ImageView navMine;

  @NonNull
  public final ImageView navTool;

  @NonNull
  public final FloatingActionButton tocamera;

  @NonNull
  public final TextView tvAoffice;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvTool;

  /**
   * Uses the androidx ViewPager, so a view under R.id.viewpager of another class fails the
   * assignment in bind.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton delete, @NonNull ImageView navAoffice,
      @NonNull LinearLayout navCliAoffice, @NonNull LinearLayout navCliMine,
      @NonNull LinearLayout navCliTool, @NonNull ImageView navMine, @NonNull ImageView navTool,
      @NonNull FloatingActionButton tocamera, @NonNull TextView tvAoffice,
      @NonNull TextView tvMine, @NonNull TextView tvTool, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.delete = delete;
    this.navAoffice = navAoffice;
    this.navCliAoffice = navCliAoffice;
    this.navCliMine = navCliMine;
    this.navCliTool = navCliTool;
    this.navMine = navMine;
    this.navTool = navTool;
    this.tocamera = tocamera;
    this.tvAoffice = tvAoffice;
    this.tvMine = tvMine;
    this.tvTool = tvTool;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against a container
   * and the tree comes back detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand only when attachToParent is true; that path needs a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing one by field name.
    String missingId;
    // A labeled block: a failed lookup breaks past the return to the throw, leaving missingId set
    // to the name just tried.
    missingId: {
      missingId = "delete";
      FloatingActionButton delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "navAoffice";
      ImageView navAoffice = rootView.findViewById(R.id.nav_aoffice);
      if (navAoffice == null) {
        break missingId;
      }

      missingId = "navCliAoffice";
      LinearLayout navCliAoffice = rootView.findViewById(R.id.nav_cli_aoffice);
      if (navCliAoffice == null) {
        break missingId;
      }

      missingId = "navCliMine";
      LinearLayout navCliMine = rootView.findViewById(R.id.nav_cli_mine);
      if (navCliMine == null) {
        break missingId;
      }

      missingId = "navCliTool";
      LinearLayout navCliTool = rootView.findViewById(R.id.nav_cli_tool);
      if (navCliTool == null) {
        break missingId;
      }

      missingId = "navMine";
      ImageView navMine = rootView.findViewById(R.id.nav_mine);
      if (navMine == null) {
        break missingId;
      }

      missingId = "navTool";
      ImageView navTool = rootView.findViewById(R.id.nav_tool);
      if (navTool == null) {
        break missingId;
      }

      missingId = "tocamera";
      FloatingActionButton tocamera = rootView.findViewById(R.id.tocamera);
      if (tocamera == null) {
        break missingId;
      }

      missingId = "tvAoffice";
      TextView tvAoffice = rootView.findViewById(R.id.tv_aoffice);
      if (tvAoffice == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      missingId = "tvTool";
      TextView tvTool = rootView.findViewById(R.id.tv_tool);
      if (tvTool == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, delete, navAoffice,
          navCliAoffice, navCliMine, navCliTool, navMine, navTool, tocamera, tvAoffice, tvMine,
          tvTool, viewpager);
    }
    // Example: if only R.id.tv_mine is missing, nine lookups succeed first, missingId is tvMine,
    // and the message ends in tvMine rather than tv_mine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
