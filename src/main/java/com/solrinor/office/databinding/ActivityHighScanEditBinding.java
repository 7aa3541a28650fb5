/*
 * Gives typed access to the views of the activity_high_scan_edit layout through one object.
 * Callers either let inflate build the layout from the resource or pass an already-built root to
 * bind. Both paths end in bind, which looks up each of the 45 child views by id in a fixed order
 * and hands them to the private constructor. The first lookup that comes back null stops the
 * search and raises a NullPointerException naming the field, so a half-filled binding is never
 * returned. After construction the object holds only final references, and getRoot exposes the
 * RelativeLayout the views live under.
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

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;
import com.solrinor.office.widget.MaskView;
import com.solrinor.office.widget.PhotoView2;

/**
 * Holds one final reference per looked-up view plus the root, and instances come only from bind
 * because the constructor is private. Field names follow the resource ids in camelCase, so
 * R.id.iv_bhd becomes ivBhd, while short ids such as bhd or lj are kept as spelled.
 */
public final class ActivityHighScanEditBinding implements ViewBinding {
/**
 * This is the layout's root, kept private and reached through getRoot. bind casts whatever View it
 * receives to RelativeLayout, so this is the same object that was passed to bind or created by
 * inflate.
 */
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
/**
 * This is declared as the app's own PhotoView2 widget rather than a plain ImageView, so the view
 * under R.id.img must be that class or a subclass. Otherwise the implicit cast from findViewById
 * fails with ClassCastException inside bind.
 */
@NonNull
public final PhotoView2 img;
@NonNull
public final ImageView ivBhd;
@NonNull
public final ImageView ivDbd;
@NonNull
public final ImageView ivLd;
@NonNull
public final LinearLayout ld;
@NonNull
public final LinearLayout lj;
/**
 * The same rule as for img applies here: the view under R.id.mask must be a MaskView or a subclass
 * for bind to succeed.
 */
@NonNull
public final MaskView mask;
@NonNull
public final LinearLayout normal;
@NonNull
public final LinearLayout officeenhence;
@NonNull
public final LinearLayout replace;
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

private ActivityHighScanEditBinding(
        @NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appbar,
        @NonNull ImageButton back,
        @NonNull ImageButton backlj,
        @NonNull LinearLayout bhd,
        @NonNull LinearLayout bottombar,
        @NonNull LinearLayout bottombarehance,
        @NonNull LinearLayout bottombarlj,
        @NonNull ImageButton close,
        @NonNull LinearLayout crop,
        @NonNull LinearLayout dbd,
        @NonNull LinearLayout delete,
        @NonNull Button done,
        @NonNull LinearLayout edit,
        @NonNull Button editljok,
        @NonNull Button editok,
        @NonNull LinearLayout filterWhite,
        @NonNull LinearLayout highenhence,
        @NonNull PhotoView2 img,
        @NonNull ImageView ivBhd,
        @NonNull ImageView ivDbd,
        @NonNull ImageView ivLd,
        @NonNull LinearLayout ld,
        @NonNull LinearLayout lj,
        @NonNull MaskView mask,
        @NonNull LinearLayout normal,
        @NonNull LinearLayout officeenhence,
        @NonNull LinearLayout replace,
        @NonNull LinearLayout rotate,
        @NonNull SeekBar seek,
        @NonNull SeekBar seekLj,
        @NonNull LinearLayout sharpen,
        @NonNull LinearLayout sketch,
        @NonNull Button tc,
        @NonNull TextView title,
        @NonNull Toolbar toolbar,
        @NonNull LinearLayout totext,
        @NonNull TextView tvBhd,
        @NonNull TextView tvDbd,
        @NonNull TextView tvFilterWhite,
        @NonNull TextView tvHighenhence,
        @NonNull TextView tvLd,
        @NonNull TextView tvNormal,
        @NonNull TextView tvOfficeenhence,
        @NonNull TextView tvSharpen,
        @NonNull TextView tvSketch) {
    // These are plain reference copies with no checks. Adding a view to the layout means a new
    // field, a new parameter here, a new assignment and a new lookup in bind, all kept in the same
    // order.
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
    this.img = img;
    this.ivBhd = ivBhd;
    this.ivDbd = ivDbd;
    this.ivLd = ivLd;
    this.ld = ld;
    this.lj = lj;
    this.mask = mask;
    this.normal = normal;
    this.officeenhence = officeenhence;
    this.replace = replace;
    this.rotate = rotate;
    this.seek = seek;
    this.seekLj = seekLj;
    this.sharpen = sharpen;
    this.sketch = sketch;
    this.tc = tc;
    this.title = title;
    this.toolbar = toolbar;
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
}

/**
 * Returns the same root on every call; it is the view a caller must place in the hierarchy when
 * inflate was called without attaching.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Shortcut for the three-argument form with no parent and no attaching. Without a parent the
 * root's own layout_ attributes get no layout params to become, so the caller positions the root
 * through getRoot.
 */
@NonNull
public static ActivityHighScanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityHighScanEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach fixed to false lets the inflater build layout
    // params from parent for the root while leaving it detached. Attaching is done explicitly
    // below, so bind always receives the layout root itself rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_high_scan_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, parent may be null and serves only for layout params.
    if (attachToParent) {
        parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time
    // with the NullPointerException thrown by bind.
    return bind(root);
}

/**
 * 在根视图中查找全部控件并构造绑定对象，缺少任一控件时抛出 NullPointerException
 *
 * @param rootView 根视图
 * @return 绑定对象
 */
@NonNull
public static ActivityHighScanEditBinding bind(@NonNull View rootView) {
    // 记录缺失控件对应的字段名
    String missingId;

    // The labeled block lets each failed lookup jump straight to the throw after it with break
    // missingView. The only normal way out of the block is the return at its end, so the throw
    // runs exactly when some lookup has set missingId.
    missingView: {
    // A single int variable is reused for every id; it only feeds the findViewById call that
    // follows it.
    int id = R.id.appbar;
    AppBarLayout appbar = rootView.findViewById(id);
    // Lookups run in field order and stop at the first miss. For example, if both appbar and back
    // were absent, only appbar would be named and nothing after it would be searched.
    if (appbar == null) {
        missingId = "appbar";
        break missingView;
    }
    id = R.id.back;
    ImageButton back = rootView.findViewById(id);
    if (back == null) {
        missingId = "back";
        break missingView;
    }
    id = R.id.backlj;
    ImageButton backlj = rootView.findViewById(id);
    if (backlj == null) {
        missingId = "backlj";
        break missingView;
    }
    id = R.id.bhd;
    LinearLayout bhd = rootView.findViewById(id);
    if (bhd == null) {
        missingId = "bhd";
        break missingView;
    }
    id = R.id.bottombar;
    LinearLayout bottombar = rootView.findViewById(id);
    if (bottombar == null) {
        missingId = "bottombar";
        break missingView;
    }
    id = R.id.bottombarehance;
    LinearLayout bottombarehance = rootView.findViewById(id);
    if (bottombarehance == null) {
        missingId = "bottombarehance";
        break missingView;
    }
    id = R.id.bottombarlj;
    LinearLayout bottombarlj = rootView.findViewById(id);
    if (bottombarlj == null) {
        missingId = "bottombarlj";
        break missingView;
    }
    id = R.id.close;
    ImageButton close = rootView.findViewById(id);
    if (close == null) {
        missingId = "close";
        break missingView;
    }
    id = R.id.crop;
    LinearLayout crop = rootView.findViewById(id);
    if (crop == null) {
        missingId = "crop";
        break missingView;
    }
    id = R.id.dbd;
    LinearLayout dbd = rootView.findViewById(id);
    if (dbd == null) {
        missingId = "dbd";
        break missingView;
    }
    id = R.id.delete;
    LinearLayout delete = rootView.findViewById(id);
    if (delete == null) {
        missingId = "delete";
        break missingView;
    }
    id = R.id.done;
    Button done = rootView.findViewById(id);
    if (done == null) {
        missingId = "done";
        break missingView;
    }
    id = R.id.edit;
    LinearLayout edit = rootView.findViewById(id);
    if (edit == null) {
        missingId = "edit";
        break missingView;
    }
    id = R.id.editljok;
    Button editljok = rootView.findViewById(id);
    if (editljok == null) {
        missingId = "editljok";
        break missingView;
    }
    id = R.id.editok;
    Button editok = rootView.findViewById(id);
    if (editok == null) {
        missingId = "editok";
        break missingView;
    }
    id = R.id.filterWhite;
    LinearLayout filterWhite = rootView.findViewById(id);
    if (filterWhite == null) {
        missingId = "filterWhite";
        break missingView;
    }
    id = R.id.highenhence;
    LinearLayout highenhence = rootView.findViewById(id);
    if (highenhence == null) {
        missingId = "highenhence";
        break missingView;
    }
    id = R.id.img;
    PhotoView2 img = rootView.findViewById(id);
    if (img == null) {
        missingId = "img";
        break missingView;
    }
    // The reported name is the Java field name, not the resource name. If R.id.iv_bhd is absent,
    // the message reads Missing required view with ID: ivBhd, and all lookups from iv_dbd onward
    // are skipped.
    id = R.id.iv_bhd;
    ImageView ivBhd = rootView.findViewById(id);
    if (ivBhd == null) {
        missingId = "ivBhd";
        break missingView;
    }
    id = R.id.iv_dbd;
    ImageView ivDbd = rootView.findViewById(id);
    if (ivDbd == null) {
        missingId = "ivDbd";
        break missingView;
    }
    id = R.id.iv_ld;
    ImageView ivLd = rootView.findViewById(id);
    if (ivLd == null) {
        missingId = "ivLd";
        break missingView;
    }
    id = R.id.ld;
    LinearLayout ld = rootView.findViewById(id);
    if (ld == null) {
        missingId = "ld";
        break missingView;
    }
    id = R.id.lj;
    LinearLayout lj = rootView.findViewById(id);
    if (lj == null) {
        missingId = "lj";
        break missingView;
    }
    id = R.id.mask;
    MaskView mask = rootView.findViewById(id);
    if (mask == null) {
        missingId = "mask";
        break missingView;
    }
    id = R.id.normal;
    LinearLayout normal = rootView.findViewById(id);
    if (normal == null) {
        missingId = "normal";
        break missingView;
    }
    id = R.id.officeenhence;
    LinearLayout officeenhence = rootView.findViewById(id);
    if (officeenhence == null) {
        missingId = "officeenhence";
        break missingView;
    }
    id = R.id.replace;
    LinearLayout replace = rootView.findViewById(id);
    if (replace == null) {
        missingId = "replace";
        break missingView;
    }
    id = R.id.rotate;
    LinearLayout rotate = rootView.findViewById(id);
    if (rotate == null) {
        missingId = "rotate";
        break missingView;
    }
    id = R.id.seek;
    SeekBar seek = rootView.findViewById(id);
    if (seek == null) {
        missingId = "seek";
        break missingView;
    }
    id = R.id.seek_lj;
    SeekBar seekLj = rootView.findViewById(id);
    if (seekLj == null) {
        missingId = "seekLj";
        break missingView;
    }
    id = R.id.sharpen;
    LinearLayout sharpen = rootView.findViewById(id);
    if (sharpen == null) {
        missingId = "sharpen";
        break missingView;
    }
    id = R.id.sketch;
    LinearLayout sketch = rootView.findViewById(id);
    if (sketch == null) {
        missingId = "sketch";
        break missingView;
    }
    id = R.id.tc;
    Button tc = rootView.findViewById(id);
    if (tc == null) {
        missingId = "tc";
        break missingView;
    }
    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
        missingId = "title";
        break missingView;
    }
    id = R.id.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar == null) {
        missingId = "toolbar";
        break missingView;
    }
    id = R.id.totext;
    LinearLayout totext = rootView.findViewById(id);
    if (totext == null) {
        missingId = "totext";
        break missingView;
    }
    id = R.id.tv_bhd;
    TextView tvBhd = rootView.findViewById(id);
    if (tvBhd == null) {
        missingId = "tvBhd";
        break missingView;
    }
    id = R.id.tv_dbd;
    TextView tvDbd = rootView.findViewById(id);
    if (tvDbd == null) {
        missingId = "tvDbd";
        break missingView;
    }
    // Mixed-case ids keep their case after the underscore is dropped, so a missing tv_filterWhite
    // is reported as tvFilterWhite.
    id = R.id.tv_filterWhite;
    TextView tvFilterWhite = rootView.findViewById(id);
    if (tvFilterWhite == null) {
        missingId = "tvFilterWhite";
        break missingView;
    }
    id = R.id.tv_highenhence;
    TextView tvHighenhence = rootView.findViewById(id);
    if (tvHighenhence == null) {
        missingId = "tvHighenhence";
        break missingView;
    }
    id = R.id.tv_ld;
    TextView tvLd = rootView.findViewById(id);
    if (tvLd == null) {
        missingId = "tvLd";
        break missingView;
    }
    id = R.id.tv_normal;
    TextView tvNormal = rootView.findViewById(id);
    if (tvNormal == null) {
        missingId = "tvNormal";
        break missingView;
    }
    id = R.id.tv_officeenhence;
    TextView tvOfficeenhence = rootView.findViewById(id);
    if (tvOfficeenhence == null) {
        missingId = "tvOfficeenhence";
        break missingView;
    }
    id = R.id.tv_sharpen;
    TextView tvSharpen = rootView.findViewById(id);
    if (tvSharpen == null) {
        missingId = "tvSharpen";
        break missingView;
    }
    // This is the last of the 45 child lookups, and getting past it means every field can be
    // filled. The unchecked cast of rootView to RelativeLayout that follows throws
    // ClassCastException if the root is some other view type.
    id = R.id.tv_sketch;
    TextView tvSketch = rootView.findViewById(id);
    if (tvSketch == null) {
        missingId = "tvSketch";
        break missingView;
    }
    // 将根 View 转换为 RelativeLayout 并构造 ActivityHighScanEditBinding
    return new ActivityHighScanEditBinding((RelativeLayout) rootView, appbar, back, backlj, bhd, bottombar, bottombarehance, bottombarlj, close, crop, dbd, delete, done, edit, editljok, editok, filterWhite, highenhence, img, ivBhd, ivDbd, ivLd, ld, lj, mask, normal, officeenhence, replace, rotate, seek, seekLj, sharpen, sketch, tc, title, toolbar, totext, tvBhd, tvDbd, tvFilterWhite, tvHighenhence, tvLd, tvNormal, tvOfficeenhence, tvSharpen, tvSketch);
  }
  // 抛出 NullPointerException，指明缺失的控件
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
