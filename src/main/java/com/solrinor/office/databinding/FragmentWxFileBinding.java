/*
 * Binds the fragment_wx_file layout to typed fields: a RelativeLayout root with an ImageView, a
 * RelativeLayout named emptyGroup and a RecyclerView. inflate produces the view tree and calls
 * bind, which resolves the three children in order; it returns a binding whose fields are all
 * non-null, or it throws naming the first child that was not found.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;

public final class FragmentWxFileBinding implements ViewBinding {
  /**
   * Root of the tree, private so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWxFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView empty,
      @NonNull RelativeLayout emptyGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false and attaching is done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wx_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    missingId: {
      ImageView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        missingId = "empty";
        break missingId;
      }
      // The resource id is empty_group, but the failure message uses the field name emptyGroup.
      RelativeLayout emptyGroup = rootView.findViewById(R.id.empty_group);
      if (emptyGroup == null) {
        missingId = "emptyGroup";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }
      // A root that is not a RelativeLayout fails at this cast with a ClassCastException.
      return new FragmentWxFileBinding((RelativeLayout) rootView, empty, emptyGroup, recyclerView);
    }
    // Example: with empty missing, the block exits at the first check and the message reads
    // "Missing required view with ID: empty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
