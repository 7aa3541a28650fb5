/*
 * Binds the fragment_dd_file layout, a RelativeLayout root holding an empty-state image, its group
 * and a RecyclerView. inflate creates the views from the resource and bind resolves the three
 * children by id before storing them in final fields. Code that uses this binding reads
 * recyclerView for the list and emptyGroup for the state with no items.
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

public final class FragmentDdFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDdFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView empty,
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
  public static FragmentDdFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come from no container, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDdFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dd_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.empty;
      name = "empty";
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // The message uses emptyGroup, the field name, while the lookup uses the resource id
      // empty_group.
      id = R.id.empty_group;
      name = "emptyGroup";
      RelativeLayout emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the root element of fragment_dd_file were not a RelativeLayout, this cast would throw
      // ClassCastException even after every child had been found.
      return new FragmentDdFileBinding((RelativeLayout) rootView, empty, emptyGroup, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
