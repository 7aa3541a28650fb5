/*
 * Binds the views of the activity_scan layout to typed fields so callers can reach each view
 * without looking it up by id themselves. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up all 45 required ids under that view in a fixed order and hands them to the private
 * constructor. If any id is absent it throws instead, so a binding that exists always has every
 * field set.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;
import com.solrinor.office.widget.DrawBorderView;
import com.solrinor.office.widget.TestScroller;

/**
 * Every field is final and set only in the private constructor, so a binding is fixed for the life
 * of the view tree it was built from; a layout change means a new bind call.
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * The top-level view of the layout, handed out by getRoot(); bind casts it to RelativeLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton album;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView bank;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageView cameraCrop;

  @NonNull
  public final RelativeLayout cameraCropContainer;

  @NonNull
  public final ImageButton capture;

  @NonNull
  public final ImageView card;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView closeMylisence;

  @NonNull
  public final Button done;

  @NonNull
  public final Button donebank;

  @NonNull
  public final Button donehz;

  @NonNull
  public final Button doneid;

  @NonNull
  public final Button donejsz;

  @NonNull
  public final Button donexsz;

  @NonNull
  public final Button doneyyzzc;

  @NonNull
  public final ImageView drivelisence;

  @NonNull
  public final RelativeLayout gallery;

  @NonNull
  public final CardView hz;

  @NonNull
  public final CardView idcard;

  @NonNull
  public final ImageView imgItemImages;

  @NonNull
  public final TextView imgNum;

  @NonNull
  public final CardView imgitem;

  @NonNull
  public final CardView jsz;

  @NonNull
  public final ImageButton lighting;

  /**
   * DrawBorderView is a project widget; the view under R.id.maskreal must be that class or a
   * subclass, otherwise the implicit cast in bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final DrawBorderView maskreal;

  @NonNull
  public final LinearLayout mylisenceSeleted;

  @NonNull
  public final TextView mylisenceText;

  @NonNull
  public final ImageView passport;

  @NonNull
  public final ProgressBar progress;

  /**
   * Found by R.id.root inside the tree, so it is a separate field from rootView; callers wanting
   * the top of the layout should use getRoot(), not this one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView scanHighPreview;

  @NonNull
  public final RelativeLayout scanzj;

  @NonNull
  public final RelativeLayout scrollbar;

  @NonNull
  public final ImageView sfz;

  /**
   * Like maskreal, typed as a project widget, so the layout view under R.id.test must be a
   * TestScroller for bind to succeed.
   */
  @NonNull
  public final TestScroller test;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView xslisence;

  @NonNull
  public final CardView xsz;

  @NonNull
  public final ImageView yyzz;

  @NonNull
  public final CardView yyzzc;

  /**
   * Typed as plain View, so any view class in the layout satisfies this id; only its presence is
   * checked.
   */
  @NonNull
  public final View zw1;

  @NonNull
  public final View zw2;

  /**
   * Private so that the only way in is bind, which has already proved each argument non-null
   * before calling here.
   */
  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton album,
      @NonNull AppBarLayout appbar, @NonNull CardView bank, @NonNull LinearLayout bottombar,
      @NonNull ImageView cameraCrop, @NonNull RelativeLayout cameraCropContainer,
      @NonNull ImageButton capture, @NonNull ImageView card, @NonNull ImageButton close,
      @NonNull ImageView closeMylisence, @NonNull Button done, @NonNull Button donebank,
      @NonNull Button donehz, @NonNull Button doneid, @NonNull Button donejsz, @NonNull Button donexsz,
      @NonNull Button doneyyzzc, @NonNull ImageView drivelisence, @NonNull RelativeLayout gallery,
      @NonNull CardView hz, @NonNull CardView idcard, @NonNull ImageView imgItemImages,
      @NonNull TextView imgNum, @NonNull CardView imgitem, @NonNull CardView jsz,
      @NonNull ImageButton lighting, @NonNull DrawBorderView maskreal,
      @NonNull LinearLayout mylisenceSeleted, @NonNull TextView mylisenceText,
      @NonNull ImageView passport, @NonNull ProgressBar progress, @NonNull RelativeLayout root,
      @NonNull ImageView scanHighPreview, @NonNull RelativeLayout scanzj,
      @NonNull RelativeLayout scrollbar, @NonNull ImageView sfz, @NonNull TestScroller test,
      @NonNull TextureView textureView, @NonNull Toolbar toolbar, @NonNull ImageView xslisence,
      @NonNull CardView xsz, @NonNull ImageView yyzz, @NonNull CardView yyzzc, @NonNull View zw1,
      @NonNull View zw2) {
    this.rootView = rootView;
    this.album = album;
    this.appbar = appbar;
    this.bank = bank;
    this.bottombar = bottombar;
    this.cameraCrop = cameraCrop;
    this.cameraCropContainer = cameraCropContainer;
    this.capture = capture;
    this.card = card;
    this.close = close;
    this.closeMylisence = closeMylisence;
    this.done = done;
    this.donebank = donebank;
    this.donehz = donehz;
    this.doneid = doneid;
    this.donejsz = donejsz;
    this.donexsz = donexsz;
    this.doneyyzzc = doneyyzzc;
    this.drivelisence = drivelisence;
    this.gallery = gallery;
    this.hz = hz;
    this.idcard = idcard;
    this.imgItemImages = imgItemImages;
    this.imgNum = imgNum;
    this.imgitem = imgitem;
    this.jsz = jsz;
    this.lighting = lighting;
    this.maskreal = maskreal;
    this.mylisenceSeleted = mylisenceSeleted;
    this.mylisenceText = mylisenceText;
    this.passport = passport;
    this.progress = progress;
    this.root = root;
    this.scanHighPreview = scanHighPreview;
    this.scanzj = scanzj;
    this.scrollbar = scrollbar;
    this.sfz = sfz;
    this.test = test;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.xslisence = xslisence;
    this.xsz = xsz;
    this.yyzz = yyzz;
    this.yyzzc = yyzzc;
    this.zw1 = zw1;
    this.zw2 = zw2;
  }

  /**
   * Satisfies ViewBinding, returning the top-level view that bind received rather than any view
   * found by id.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned tree is detached and its top-level layout params are
   * not built for any container.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * directly.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the view unattached, so the root returned is the layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // Attaching happens here by hand after inflation, so the binding's root is always the inflated
    // view, whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, whether freshly inflated or set as an
   * activity's content.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found in the layout
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below with missingId still holding
    // the name of the view that failed, while success returns from inside the block and never
    // reaches the throw.
    missingId: {
      // missingId is set before each lookup, so at the throw it holds the name of the lookup that
      // failed, not the last one that succeeded.
      missingId = "album";
      // findViewById searches rootView and its descendants; assigning its result to ImageButton
      // inserts a cast that throws ClassCastException if the view under this id is some other
      // class.
      ImageButton album = rootView.findViewById(R.id.album);
      if (album == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bank";
      CardView bank = rootView.findViewById(R.id.bank);
      if (bank == null) {
        break missingId;
      }

      missingId = "bottombar";
      LinearLayout bottombar = rootView.findViewById(R.id.bottombar);
      if (bottombar == null) {
        break missingId;
      }

      // The reported names are the Java field names, which differ from the resource names where
      // the id has underscores: here "cameraCrop" is reported for R.id.camera_crop.
      missingId = "cameraCrop";
      ImageView cameraCrop = rootView.findViewById(R.id.camera_crop);
      if (cameraCrop == null) {
        break missingId;
      }

      missingId = "cameraCropContainer";
      RelativeLayout cameraCropContainer = rootView.findViewById(R.id.camera_crop_container);
      if (cameraCropContainer == null) {
        break missingId;
      }

      missingId = "capture";
      ImageButton capture = rootView.findViewById(R.id.capture);
      if (capture == null) {
        break missingId;
      }

      missingId = "card";
      ImageView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      missingId = "close";
      ImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "closeMylisence";
      ImageView closeMylisence = rootView.findViewById(R.id.closeMylisence);
      if (closeMylisence == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "donebank";
      Button donebank = rootView.findViewById(R.id.donebank);
      if (donebank == null) {
        break missingId;
      }

      missingId = "donehz";
      Button donehz = rootView.findViewById(R.id.donehz);
      if (donehz == null) {
        break missingId;
      }

      missingId = "doneid";
      Button doneid = rootView.findViewById(R.id.doneid);
      if (doneid == null) {
        break missingId;
      }

      missingId = "donejsz";
      Button donejsz = rootView.findViewById(R.id.donejsz);
      if (donejsz == null) {
        break missingId;
      }

      missingId = "donexsz";
      Button donexsz = rootView.findViewById(R.id.donexsz);
      if (donexsz == null) {
        break missingId;
      }

      missingId = "doneyyzzc";
      Button doneyyzzc = rootView.findViewById(R.id.doneyyzzc);
      if (doneyyzzc == null) {
        break missingId;
      }

      missingId = "drivelisence";
      ImageView drivelisence = rootView.findViewById(R.id.drivelisence);
      if (drivelisence == null) {
        break missingId;
      }

      missingId = "gallery";
      RelativeLayout gallery = rootView.findViewById(R.id.gallery);
      if (gallery == null) {
        break missingId;
      }

      missingId = "hz";
      CardView hz = rootView.findViewById(R.id.hz);
      if (hz == null) {
        break missingId;
      }

      missingId = "idcard";
      CardView idcard = rootView.findViewById(R.id.idcard);
      if (idcard == null) {
        break missingId;
      }

      missingId = "imgItemImages";
      ImageView imgItemImages = rootView.findViewById(R.id.img_item_images);
      if (imgItemImages == null) {
        break missingId;
      }

      missingId = "imgNum";
      TextView imgNum = rootView.findViewById(R.id.img_num);
      if (imgNum == null) {
        break missingId;
      }

      missingId = "imgitem";
      CardView imgitem = rootView.findViewById(R.id.imgitem);
      if (imgitem == null) {
        break missingId;
      }

      missingId = "jsz";
      CardView jsz = rootView.findViewById(R.id.jsz);
      if (jsz == null) {
        break missingId;
      }

      missingId = "lighting";
      ImageButton lighting = rootView.findViewById(R.id.lighting);
      if (lighting == null) {
        break missingId;
      }

      missingId = "maskreal";
      DrawBorderView maskreal = rootView.findViewById(R.id.maskreal);
      if (maskreal == null) {
        break missingId;
      }

      missingId = "mylisenceSeleted";
      LinearLayout mylisenceSeleted = rootView.findViewById(R.id.mylisence_seleted);
      if (mylisenceSeleted == null) {
        break missingId;
      }

      missingId = "mylisenceText";
      TextView mylisenceText = rootView.findViewById(R.id.mylisence_text);
      if (mylisenceText == null) {
        break missingId;
      }

      missingId = "passport";
      ImageView passport = rootView.findViewById(R.id.passport);
      if (passport == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // This lookup of R.id.root can match rootView itself if the top view carries that id, since
      // findViewById also checks the view it is called on.
      missingId = "root";
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "scanHighPreview";
      ImageView scanHighPreview = rootView.findViewById(R.id.scanHighPreview);
      if (scanHighPreview == null) {
        break missingId;
      }

      missingId = "scanzj";
      RelativeLayout scanzj = rootView.findViewById(R.id.scanzj);
      if (scanzj == null) {
        break missingId;
      }

      missingId = "scrollbar";
      RelativeLayout scrollbar = rootView.findViewById(R.id.scrollbar);
      if (scrollbar == null) {
        break missingId;
      }

      missingId = "sfz";
      ImageView sfz = rootView.findViewById(R.id.sfz);
      if (sfz == null) {
        break missingId;
      }

      missingId = "test";
      TestScroller test = rootView.findViewById(R.id.test);
      if (test == null) {
        break missingId;
      }

      missingId = "textureView";
      TextureView textureView = rootView.findViewById(R.id.textureView);
      if (textureView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "xslisence";
      ImageView xslisence = rootView.findViewById(R.id.xslisence);
      if (xslisence == null) {
        break missingId;
      }

      missingId = "xsz";
      CardView xsz = rootView.findViewById(R.id.xsz);
      if (xsz == null) {
        break missingId;
      }

      missingId = "yyzz";
      ImageView yyzz = rootView.findViewById(R.id.yyzz);
      if (yyzz == null) {
        break missingId;
      }

      missingId = "yyzzc";
      CardView yyzzc = rootView.findViewById(R.id.yyzzc);
      if (yyzzc == null) {
        break missingId;
      }

      missingId = "zw1";
      View zw1 = rootView.findViewById(R.id.zw1);
      if (zw1 == null) {
        break missingId;
      }

      missingId = "zw2";
      View zw2 = rootView.findViewById(R.id.zw2);
      if (zw2 == null) {
        break missingId;
      }

      // Reached only after all 45 lookups succeed; the cast requires the view passed to bind to be
      // a RelativeLayout.
      return new ActivityScanBinding((RelativeLayout) rootView, album, appbar, bank, bottombar,
          cameraCrop, cameraCropContainer, capture, card, close, closeMylisence, done, donebank,
          donehz, doneid, donejsz, donexsz, doneyyzzc, drivelisence, gallery, hz, idcard, imgItemImages,
          imgNum, imgitem, jsz, lighting, maskreal, mylisenceSeleted, mylisenceText, passport,
          progress, root, scanHighPreview, scanzj, scrollbar, sfz, test, textureView, toolbar,
          xslisence, xsz, yyzz, yyzzc, zw1, zw2);
    }
    // Only the first missing view in lookup order is named: if both bank and toolbar were absent,
    // the message would end with "bank" and toolbar would never be checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
