/*
 * Binds the views of the fragment_tool layout to typed fields, rooted in a RelativeLayout. inflate
 * builds the view tree and passes it to bind, which looks up 31 child views in a fixed order and
 * stops at the first one that is missing. When all of them are found, the private constructor
 * stores them in final fields, so every field in a returned binding is non-null. Most of the
 * children are typed as LinearLayout; the rest are a CardView, a ViewPager, an ImageView and a
 * ScrollView, and their types in the layout have to match these field types.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solrinor.office.R;

/**
 * 工具箱
 */
public final class FragmentToolBinding implements ViewBinding {
  /**
   * Root of the tree, private and typed as RelativeLayout so getRoot returns it as that type
   * without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout docHtml;

  @NonNull
  public final LinearLayout docText;

  @NonNull
  public final LinearLayout docWps;

  @NonNull
  public final LinearLayout excelDoc;

  @NonNull
  public final LinearLayout excelHtml;

  @NonNull
  public final LinearLayout excelPpt;

  @NonNull
  public final LinearLayout exceltopdf;

  @NonNull
  public final LinearLayout getPdfImage;

  @NonNull
  public final LinearLayout getPptImage;

  @NonNull
  public final LinearLayout getWordImage;

  /**
   * Bound to the resource id layout_dots, while the missing-id message uses the field name
   * layoutDots; search the layout for the underscore form when that error shows up.
   */
  @NonNull
  public final LinearLayout layoutDots;

  /**
   * The only CardView in this binding; the layout must declare maincard as a CardView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CardView maincard;

  /**
   * The only ViewPager here; it is handed out as is, with no adapter or listener set by this
   * class.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout pdfHtml;

  @NonNull
  public final LinearLayout pdftodoc;

  @NonNull
  public final LinearLayout pdftoexcel;

  @NonNull
  public final LinearLayout pdftopic;

  @NonNull
  public final LinearLayout pdftoppt;

  @NonNull
  public final LinearLayout pptDoc;

  @NonNull
  public final LinearLayout pptHtml;

  @NonNull
  public final LinearLayout ppttopdf;

  @NonNull
  public final LinearLayout scanform;

  /**
   * Unlike the other scan-prefixed fields, which are LinearLayouts, this one is an ImageView, so
   * changing its type in the layout means changing this field as well.
   */
  @NonNull
  public final ImageView scanid;

  @NonNull
  public final LinearLayout scanpdf;

  @NonNull
  public final LinearLayout scantext;

  @NonNull
  public final LinearLayout scanthing;

  /**
   * The only ScrollView child bound here; it is stored like the others and left untouched by this
   * class.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout urlImage;

  @NonNull
  public final LinearLayout urlPdf;

  @NonNull
  public final LinearLayout wordtopdf;

  @NonNull
  public final LinearLayout wpsDoc;

  /**
   * Private, so bind is the only caller; its parameters follow the order of the lookups in bind,
   * and a swap of two same-typed arguments would compile but bind the wrong views.
   */
  private FragmentToolBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout docHtml,
      @NonNull LinearLayout docText, @NonNull LinearLayout docWps, @NonNull LinearLayout excelDoc,
      @NonNull LinearLayout excelHtml, @NonNull LinearLayout excelPpt,
      @NonNull LinearLayout exceltopdf, @NonNull LinearLayout getPdfImage,
      @NonNull LinearLayout getPptImage, @NonNull LinearLayout getWordImage,
      @NonNull LinearLayout layoutDots, @NonNull CardView maincard, @NonNull ViewPager pager,
      @NonNull LinearLayout pdfHtml, @NonNull LinearLayout pdftodoc, @NonNull LinearLayout pdftoexcel,
      @NonNull LinearLayout pdftopic, @NonNull LinearLayout pdftoppt, @NonNull LinearLayout pptDoc,
      @NonNull LinearLayout pptHtml, @NonNull LinearLayout ppttopdf, @NonNull LinearLayout scanform,
      @NonNull ImageView scanid, @NonNull LinearLayout scanpdf, @NonNull LinearLayout scantext,
      @NonNull LinearLayout scanthing, @NonNull ScrollView scroll, @NonNull LinearLayout urlImage,
      @NonNull LinearLayout urlPdf, @NonNull LinearLayout wordtopdf, @NonNull LinearLayout wpsDoc) {
    // Every field is final and set once here, so a binding always refers to the same view tree; a
    // new tree needs a new binding.
    this.rootView = rootView;
    this.docHtml = docHtml;
    this.docText = docText;
    this.docWps = docWps;
    this.excelDoc = excelDoc;
    this.excelHtml = excelHtml;
    this.excelPpt = excelPpt;
    this.exceltopdf = exceltopdf;
    this.getPdfImage = getPdfImage;
    this.getPptImage = getPptImage;
    this.getWordImage = getWordImage;
    this.layoutDots = layoutDots;
    this.maincard = maincard;
    this.pager = pager;
    this.pdfHtml = pdfHtml;
    this.pdftodoc = pdftodoc;
    this.pdftoexcel = pdftoexcel;
    this.pdftopic = pdftopic;
    this.pdftoppt = pdftoppt;
    this.pptDoc = pptDoc;
    this.pptHtml = pptHtml;
    this.ppttopdf = ppttopdf;
    this.scanform = scanform;
    this.scanid = scanid;
    this.scanpdf = scanpdf;
    this.scantext = scantext;
    this.scanthing = scanthing;
    this.scroll = scroll;
    this.urlImage = urlImage;
    this.urlPdf = urlPdf;
    this.wordtopdf = wordtopdf;
    this.wpsDoc = wpsDoc;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attachToRoot is
    // false, so attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    // Attaches by hand after inflating, which means attachToParent set to true needs a non-null
    // parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Each lookup either succeeds and falls through to the next or records its field name and
    // breaks out of this labeled block, so reaching the return proves that all 31 views were
    // found.
    missingId: {
      LinearLayout docHtml = rootView.findViewById(R.id.docHtml);
      if (docHtml == null) {
        missingId = "docHtml";
        break missingId;
      }
      LinearLayout docText = rootView.findViewById(R.id.docText);
      if (docText == null) {
        missingId = "docText";
        break missingId;
      }
      LinearLayout docWps = rootView.findViewById(R.id.docWps);
      if (docWps == null) {
        missingId = "docWps";
        break missingId;
      }
      LinearLayout excelDoc = rootView.findViewById(R.id.excelDoc);
      if (excelDoc == null) {
        missingId = "excelDoc";
        break missingId;
      }
      LinearLayout excelHtml = rootView.findViewById(R.id.excelHtml);
      if (excelHtml == null) {
        missingId = "excelHtml";
        break missingId;
      }
      LinearLayout excelPpt = rootView.findViewById(R.id.excelPpt);
      if (excelPpt == null) {
        missingId = "excelPpt";
        break missingId;
      }
      LinearLayout exceltopdf = rootView.findViewById(R.id.exceltopdf);
      if (exceltopdf == null) {
        missingId = "exceltopdf";
        break missingId;
      }
      LinearLayout getPdfImage = rootView.findViewById(R.id.getPdfImage);
      if (getPdfImage == null) {
        missingId = "getPdfImage";
        break missingId;
      }
      LinearLayout getPptImage = rootView.findViewById(R.id.getPptImage);
      if (getPptImage == null) {
        missingId = "getPptImage";
        break missingId;
      }
      LinearLayout getWordImage = rootView.findViewById(R.id.getWordImage);
      if (getWordImage == null) {
        missingId = "getWordImage";
        break missingId;
      }
      // Looks up layout_dots but records "layoutDots" on failure, so the error message and the
      // resource name differ.
      LinearLayout layoutDots = rootView.findViewById(R.id.layout_dots);
      if (layoutDots == null) {
        missingId = "layoutDots";
        break missingId;
      }
      CardView maincard = rootView.findViewById(R.id.maincard);
      if (maincard == null) {
        missingId = "maincard";
        break missingId;
      }
      // If the pager id names a view of another type, the assignment throws a ClassCastException
      // rather than the NullPointerException raised below.
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        missingId = "pager";
        break missingId;
      }
      LinearLayout pdfHtml = rootView.findViewById(R.id.pdfHtml);
      if (pdfHtml == null) {
        missingId = "pdfHtml";
        break missingId;
      }
      LinearLayout pdftodoc = rootView.findViewById(R.id.pdftodoc);
      if (pdftodoc == null) {
        missingId = "pdftodoc";
        break missingId;
      }
      LinearLayout pdftoexcel = rootView.findViewById(R.id.pdftoexcel);
      if (pdftoexcel == null) {
        missingId = "pdftoexcel";
        break missingId;
      }
      LinearLayout pdftopic = rootView.findViewById(R.id.pdftopic);
      if (pdftopic == null) {
        missingId = "pdftopic";
        break missingId;
      }
      LinearLayout pdftoppt = rootView.findViewById(R.id.pdftoppt);
      if (pdftoppt == null) {
        missingId = "pdftoppt";
        break missingId;
      }
      LinearLayout pptDoc = rootView.findViewById(R.id.pptDoc);
      if (pptDoc == null) {
        missingId = "pptDoc";
        break missingId;
      }
      LinearLayout pptHtml = rootView.findViewById(R.id.pptHtml);
      if (pptHtml == null) {
        missingId = "pptHtml";
        break missingId;
      }
      LinearLayout ppttopdf = rootView.findViewById(R.id.ppttopdf);
      if (ppttopdf == null) {
        missingId = "ppttopdf";
        break missingId;
      }
      LinearLayout scanform = rootView.findViewById(R.id.scanform);
      if (scanform == null) {
        missingId = "scanform";
        break missingId;
      }
      // Assigning to an ImageView local means that a scanid view of an unrelated type fails here
      // with a ClassCastException.
      ImageView scanid = rootView.findViewById(R.id.scanid);
      if (scanid == null) {
        missingId = "scanid";
        break missingId;
      }
      LinearLayout scanpdf = rootView.findViewById(R.id.scanpdf);
      if (scanpdf == null) {
        missingId = "scanpdf";
        break missingId;
      }
      LinearLayout scantext = rootView.findViewById(R.id.scantext);
      if (scantext == null) {
        missingId = "scantext";
        break missingId;
      }
      LinearLayout scanthing = rootView.findViewById(R.id.scanthing);
      if (scanthing == null) {
        missingId = "scanthing";
        break missingId;
      }
      ScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        missingId = "scroll";
        break missingId;
      }
      LinearLayout urlImage = rootView.findViewById(R.id.urlImage);
      if (urlImage == null) {
        missingId = "urlImage";
        break missingId;
      }
      LinearLayout urlPdf = rootView.findViewById(R.id.urlPdf);
      if (urlPdf == null) {
        missingId = "urlPdf";
        break missingId;
      }
      LinearLayout wordtopdf = rootView.findViewById(R.id.wordtopdf);
      if (wordtopdf == null) {
        missingId = "wordtopdf";
        break missingId;
      }
      // Last lookup in the chain; wpsDoc is checked only after the 30 before it have all resolved.
      LinearLayout wpsDoc = rootView.findViewById(R.id.wpsDoc);
      if (wpsDoc == null) {
        missingId = "wpsDoc";
        break missingId;
      }
      // The view passed to bind must itself be a RelativeLayout; a different root type fails at
      // this cast.
      return new FragmentToolBinding((RelativeLayout) rootView, docHtml, docText, docWps, excelDoc,
          excelHtml, excelPpt, exceltopdf, getPdfImage, getPptImage, getWordImage, layoutDots,
          maincard, pager, pdfHtml, pdftodoc, pdftoexcel, pdftopic, pdftoppt, pptDoc, pptHtml,
          ppttopdf, scanform, scanid, scanpdf, scantext, scanthing, scroll, urlImage, urlPdf,
          wordtopdf, wpsDoc);
    }
    // Example: if both pager and scroll are missing, pager is checked first, so the message reads
    // "Missing required view with ID: pager" and scroll is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
