/*
 * Gives typed access to the root and forty-seven child views of the activity_cameraresult layout,
 * among them toolbar buttons, several bottom bars, two SeekBars, text labels and a ViewPager.
 * inflate inflates the layout and passes the new root to bind; bind can also be called on a tree
 * that is already inflated. bind searches the tree for every child in alphabetical order of id and
 * stops at the first one it cannot find, throwing with that field's name; otherwise it passes all
 * of them to the private constructor. Nothing here sets listeners, text or visibility; the binding
 * only holds references to views that the layout already created.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityCameraresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton backlj;

  @NonNull
  public final LinearLayout bhd;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout bottombarehance;

  @NonNull
  public final LinearLayout bottombarlj;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout crop;

  @NonNull
  public final LinearLayout dbd;

  @NonNull
  public final LinearLayout delete;

  /**
   * Typed Button, unlike the ImageButton fields such as back and close, so the layout element with
   * id done must be a Button or a subclass.
   */
  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final Button editljok;

  @NonNull
  public final Button editok;

  @NonNull
  public final LinearLayout filterWhite;

  @NonNull
  public final LinearLayout highenhence;

  @NonNull
  public final ImageView ivBhd;

  @NonNull
  public final ImageView ivDbd;

  @NonNull
  public final ImageView ivLd;

  @NonNull
  public final LinearLayout ld;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final LinearLayout lj;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final LinearLayout officeenhence;

  @NonNull
  public final LinearLayout replace;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final LinearLayout rotate;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final SeekBar seekLj;

  @NonNull
  public final LinearLayout sharpen;

  @NonNull
  public final LinearLayout sketch;

  @NonNull
  public final Button tc;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalnum;

  @NonNull
  public final LinearLayout totext;

  @NonNull
  public final TextView tvBhd;

  @NonNull
  public final TextView tvDbd;

  @NonNull
  public final TextView tvFilterWhite;

  @NonNull
  public final TextView tvHighenhence;

  @NonNull
  public final TextView tvLd;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvOfficeenhence;

  @NonNull
  public final TextView tvSharpen;

  @NonNull
  public final TextView tvSketch;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only creator, and it calls this only after all forty-seven lookups
   * returned non-null, which keeps every field non-null for the binding's life. Arguments follow
   * the alphabetical id order that bind uses; neighbours of the same type, such as seek and seekLj
   * or the many LinearLayouts, would still compile if swapped and would bind the wrong view.
   */
  private ActivityCameraresultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton back, @NonNull ImageButton backlj,
      @NonNull LinearLayout bhd, @NonNull LinearLayout bottombar,
      @NonNull LinearLayout bottombarehance, @NonNull LinearLayout bottombarlj,
      @NonNull ImageButton close, @NonNull LinearLayout crop, @NonNull LinearLayout dbd,
      @NonNull LinearLayout delete, @NonNull Button done, @NonNull LinearLayout edit,
      @NonNull Button editljok, @NonNull Button editok, @NonNull LinearLayout filterWhite,
      @NonNull LinearLayout highenhence, @NonNull ImageView ivBhd, @NonNull ImageView ivDbd,
      @NonNull ImageView ivLd, @NonNull LinearLayout ld, @NonNull ImageButton left,
      @NonNull LinearLayout lj, @NonNull LinearLayout normal, @NonNull LinearLayout officeenhence,
      @NonNull LinearLayout replace, @NonNull ImageButton right, @NonNull LinearLayout rotate,
      @NonNull SeekBar seek, @NonNull SeekBar seekLj, @NonNull LinearLayout sharpen,
      @NonNull LinearLayout sketch, @NonNull Button tc, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView totalnum, @NonNull LinearLayout totext,
      @NonNull TextView tvBhd, @NonNull TextView tvDbd, @NonNull TextView tvFilterWhite,
      @NonNull TextView tvHighenhence, @NonNull TextView tvLd, @NonNull TextView tvNormal,
      @NonNull TextView tvOfficeenhence, @NonNull TextView tvSharpen, @NonNull TextView tvSketch,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.backlj = backlj;
    this.bhd = bhd;
    this.bottombar = bottombar;
    this.bottombarehance = bottombarehance;
    this.bottombarlj = bottombarlj;
    this.close = close;
    this.crop = crop;
    this.dbd = dbd;
    this.delete = delete;
    this.done = done;
    this.edit = edit;
    this.editljok = editljok;
    this.editok = editok;
    this.filterWhite = filterWhite;
    this.highenhence = highenhence;
    this.ivBhd = ivBhd;
    this.ivDbd = ivDbd;
    this.ivLd = ivLd;
    this.ld = ld;
    this.left = left;
    this.lj = lj;
    this.normal = normal;
    this.officeenhence = officeenhence;
    this.replace = replace;
    this.right = right;
    this.rotate = rotate;
    this.seek = seek;
    this.seekLj = seekLj;
    this.sharpen = sharpen;
    this.sketch = sketch;
    this.tc = tc;
    this.title = title;
    this.toolbar = toolbar;
    this.totalnum = totalnum;
    this.totext = totext;
    this.tvBhd = tvBhd;
    this.tvDbd = tvDbd;
    this.tvFilterWhite = tvFilterWhite;
    this.tvHighenhence = tvHighenhence;
    this.tvLd = tvLd;
    this.tvNormal = tvNormal;
    this.tvOfficeenhence = tvOfficeenhence;
    this.tvSharpen = tvSharpen;
    this.tvSketch = tvSketch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params generated from a parent, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so that inflate returns the layout root
    // itself rather than the parent, while the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_cameraresult, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraresultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.appbar;
      // findViewById searches the whole tree under rootView and casts at this assignment, so a
      // view with this id but a different type throws ClassCastException before the null check
      // runs.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingName = "appbar";
        break missingId;
      }

      // Every step below repeats one pattern. Adding a view means adding a field, a constructor
      // parameter, a lookup here in id order, and the matching argument in the return.
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        missingName = "back";
        break missingId;
      }

      id = R.id.backlj;
      ImageButton backlj = rootView.findViewById(id);
      if (backlj == null) {
        missingName = "backlj";
        break missingId;
      }

      id = R.id.bhd;
      LinearLayout bhd = rootView.findViewById(id);
      if (bhd == null) {
        missingName = "bhd";
        break missingId;
      }

      id = R.id.bottombar;
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        missingName = "bottombar";
        break missingId;
      }

      id = R.id.bottombarehance;
      LinearLayout bottombarehance = rootView.findViewById(id);
      if (bottombarehance == null) {
        missingName = "bottombarehance";
        break missingId;
      }

      id = R.id.bottombarlj;
      LinearLayout bottombarlj = rootView.findViewById(id);
      if (bottombarlj == null) {
        missingName = "bottombarlj";
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        missingName = "close";
        break missingId;
      }

      id = R.id.crop;
      LinearLayout crop = rootView.findViewById(id);
      if (crop == null) {
        missingName = "crop";
        break missingId;
      }

      id = R.id.dbd;
      LinearLayout dbd = rootView.findViewById(id);
      if (dbd == null) {
        missingName = "dbd";
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        missingName = "delete";
        break missingId;
      }

      id = R.id.done;
      // The match is by id alone; the Button cast at this assignment is the only type check done.
      Button done = rootView.findViewById(id);
      if (done == null) {
        missingName = "done";
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        missingName = "edit";
        break missingId;
      }

      id = R.id.editljok;
      Button editljok = rootView.findViewById(id);
      if (editljok == null) {
        missingName = "editljok";
        break missingId;
      }

      id = R.id.editok;
      Button editok = rootView.findViewById(id);
      if (editok == null) {
        missingName = "editok";
        break missingId;
      }

      id = R.id.filterWhite;
      LinearLayout filterWhite = rootView.findViewById(id);
      if (filterWhite == null) {
        missingName = "filterWhite";
        break missingId;
      }

      id = R.id.highenhence;
      LinearLayout highenhence = rootView.findViewById(id);
      if (highenhence == null) {
        missingName = "highenhence";
        break missingId;
      }

      id = R.id.iv_bhd;
      ImageView ivBhd = rootView.findViewById(id);
      if (ivBhd == null) {
        missingName = "ivBhd";
        break missingId;
      }

      id = R.id.iv_dbd;
      ImageView ivDbd = rootView.findViewById(id);
      if (ivDbd == null) {
        missingName = "ivDbd";
        break missingId;
      }

      id = R.id.iv_ld;
      ImageView ivLd = rootView.findViewById(id);
      if (ivLd == null) {
        missingName = "ivLd";
        break missingId;
      }

      id = R.id.ld;
      LinearLayout ld = rootView.findViewById(id);
      if (ld == null) {
        missingName = "ld";
        break missingId;
      }

      id = R.id.left;
      ImageButton left = rootView.findViewById(id);
      if (left == null) {
        missingName = "left";
        break missingId;
      }

      id = R.id.lj;
      LinearLayout lj = rootView.findViewById(id);
      if (lj == null) {
        missingName = "lj";
        break missingId;
      }

      id = R.id.normal;
      LinearLayout normal = rootView.findViewById(id);
      if (normal == null) {
        missingName = "normal";
        break missingId;
      }

      id = R.id.officeenhence;
      LinearLayout officeenhence = rootView.findViewById(id);
      if (officeenhence == null) {
        missingName = "officeenhence";
        break missingId;
      }

      id = R.id.replace;
      LinearLayout replace = rootView.findViewById(id);
      if (replace == null) {
        missingName = "replace";
        break missingId;
      }

      id = R.id.right;
      ImageButton right = rootView.findViewById(id);
      if (right == null) {
        missingName = "right";
        break missingId;
      }

      id = R.id.rotate;
      LinearLayout rotate = rootView.findViewById(id);
      if (rotate == null) {
        missingName = "rotate";
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        missingName = "seek";
        break missingId;
      }

      id = R.id.seek_lj;
      // The id seek_lj appears in the exception message as seekLj, the field name, not the
      // resource name.
      SeekBar seekLj = rootView.findViewById(id);
      if (seekLj == null) {
        missingName = "seekLj";
        break missingId;
      }

      id = R.id.sharpen;
      LinearLayout sharpen = rootView.findViewById(id);
      if (sharpen == null) {
        missingName = "sharpen";
        break missingId;
      }

      id = R.id.sketch;
      LinearLayout sketch = rootView.findViewById(id);
      if (sketch == null) {
        missingName = "sketch";
        break missingId;
      }

      id = R.id.tc;
      Button tc = rootView.findViewById(id);
      if (tc == null) {
        missingName = "tc";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingName = "title";
        break missingId;
      }

      id = R.id.toolbar;
      // A framework android.widget.Toolbar with this id would fail here with ClassCastException,
      // since this assignment casts to the appcompat class.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingName = "toolbar";
        break missingId;
      }

      id = R.id.totalnum;
      TextView totalnum = rootView.findViewById(id);
      if (totalnum == null) {
        missingName = "totalnum";
        break missingId;
      }

      id = R.id.totext;
      LinearLayout totext = rootView.findViewById(id);
      if (totext == null) {
        missingName = "totext";
        break missingId;
      }

      id = R.id.tv_bhd;
      TextView tvBhd = rootView.findViewById(id);
      if (tvBhd == null) {
        missingName = "tvBhd";
        break missingId;
      }

      id = R.id.tv_dbd;
      TextView tvDbd = rootView.findViewById(id);
      if (tvDbd == null) {
        missingName = "tvDbd";
        break missingId;
      }

      id = R.id.tv_filterWhite;
      TextView tvFilterWhite = rootView.findViewById(id);
      if (tvFilterWhite == null) {
        missingName = "tvFilterWhite";
        break missingId;
      }

      id = R.id.tv_highenhence;
      TextView tvHighenhence = rootView.findViewById(id);
      if (tvHighenhence == null) {
        missingName = "tvHighenhence";
        break missingId;
      }

      id = R.id.tv_ld;
      TextView tvLd = rootView.findViewById(id);
      if (tvLd == null) {
        missingName = "tvLd";
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        missingName = "tvNormal";
        break missingId;
      }

      id = R.id.tv_officeenhence;
      TextView tvOfficeenhence = rootView.findViewById(id);
      if (tvOfficeenhence == null) {
        missingName = "tvOfficeenhence";
        break missingId;
      }

      id = R.id.tv_sharpen;
      TextView tvSharpen = rootView.findViewById(id);
      if (tvSharpen == null) {
        missingName = "tvSharpen";
        break missingId;
      }

      id = R.id.tv_sketch;
      TextView tvSketch = rootView.findViewById(id);
      if (tvSketch == null) {
        missingName = "tvSketch";
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup: reaching the return below means all forty-seven views exist with the expected
      // types.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        missingName = "viewpager";
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityCameraresultBinding((RelativeLayout) rootView, appbar, back, backlj, bhd,
          bottombar, bottombarehance, bottombarlj, close, crop, dbd, delete, done, edit, editljok,
          editok, filterWhite, highenhence, ivBhd, ivDbd, ivLd, ld, left, lj, normal, officeenhence,
          replace, right, rotate, seek, seekLj, sharpen, sketch, tc, title, toolbar, totalnum,
          totext, tvBhd, tvDbd, tvFilterWhite, tvHighenhence, tvLd, tvNormal, tvOfficeenhence,
          tvSharpen, tvSketch, viewpager);
    }
    // Reached only by a break, because the block ends in a return. For example, if appbar and back
    // exist but backlj is absent, the third lookup breaks and the message ends in backlj; any
    // views later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
