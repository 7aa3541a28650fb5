/*
 * Holds typed references to the views of the item_file_pdf layout: a LinearLayout root, an inner
 * LinearLayout, an image and two text views. Callers get an instance from inflate, which builds
 * the layout and hands its root to bind, or by calling bind on a view that was already inflated.
 * bind looks up each child by id in a fixed order. It either returns a holder with all four
 * children or throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class ItemFilePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Parent;

  @NonNull
  public final ImageView fileicon;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView filepath;

  private ItemFilePdfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Parent,
      @NonNull ImageView fileicon, @NonNull TextView filename, @NonNull TextView filepath) {
    this.rootView = rootView;
    this.Parent = Parent;
    this.fileicon = fileicon;
    this.filename = filename;
    this.filepath = filepath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while the
    // returned view stays the layout root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_file_pdf, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePdfBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The view stored in the Parent field is looked up under R.id._parent, yet a failure reports
      // the name Parent.
      id = R.id._parent;
      LinearLayout _parent = rootView.findViewById(id);
      if (_parent == null) {
        missingId = "Parent";
        break missingId;
      }

      id = R.id.fileicon;
      ImageView fileicon = rootView.findViewById(id);
      if (fileicon == null) {
        missingId = "fileicon";
        break missingId;
      }

      id = R.id.filename;
      TextView filename = rootView.findViewById(id);
      if (filename == null) {
        missingId = "filename";
        break missingId;
      }

      id = R.id.filepath;
      TextView filepath = rootView.findViewById(id);
      if (filepath == null) {
        missingId = "filepath";
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new ItemFilePdfBinding((LinearLayout) rootView, _parent, fileicon, filename, filepath);
    }
    // Reached only through a break. For example, if fileicon is absent the message reads Missing
    // required view with ID: fileicon, and filename and filepath are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
