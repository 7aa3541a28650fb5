/*
 * Gives typed access to the fragment_aoffice layout's twelve child views under a RelativeLayout
 * root. inflate creates the tree and bind finds each child by id in declaration order, from alloff
 * through sort. The found views go to the private constructor, which only assigns fields; no view
 * is created or changed here. The fields group into an app bar, a RecyclerView list, an
 * empty-state image with its group, and a selection bar with a checkbox and cancel text. If any
 * one id is missing, bind throws and nothing is returned.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class FragmentAofficeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alloff;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgimg;

  @NonNull
  public final ImageView empty;

  /**
   * Container for the empty-state image; bind looks it up under the resource id empty_group.
   */
  @NonNull
  public final RelativeLayout emptyGroup;

  @NonNull
  public final LinearLayout mylist;

  /**
   * A child RelativeLayout found under the id parent. It has no link to the ViewGroup argument of
   * inflate, which bind never receives.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * AppCompat checkbox; the view under this id must be that class or a subclass, or the lookup's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox select;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final LinearLayout selectGroup;

  @NonNull
  public final LinearLayout sort;

  private FragmentAofficeBinding(@NonNull RelativeLayout rootView, @NonNull TextView alloff,
      @NonNull AppBarLayout appbar, @NonNull ImageView bgimg, @NonNull ImageView empty,
      @NonNull RelativeLayout emptyGroup, @NonNull LinearLayout mylist,
      @NonNull RelativeLayout parent, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatCheckBox select, @NonNull TextView selectCancel,
      @NonNull LinearLayout selectGroup, @NonNull LinearLayout sort) {
    this.rootView = rootView;
    this.alloff = alloff;
    this.appbar = appbar;
    this.bgimg = bgimg;
    this.empty = empty;
    this.emptyGroup = emptyGroup;
    this.mylist = mylist;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.select = select;
    this.selectCancel = selectCancel;
    this.selectGroup = selectGroup;
    this.sort = sort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAofficeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAofficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; a non-null parent only supplies layout parameters, and the
    // explicit addView below needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aoffice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAofficeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.alloff;
      name = "alloff";
      TextView alloff = rootView.findViewById(id);
      if (alloff == null) {
        break missingId;
      }

      id = R.id.appbar;
      name = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bgimg;
      name = "bgimg";
      ImageView bgimg = rootView.findViewById(id);
      if (bgimg == null) {
        break missingId;
      }

      id = R.id.empty;
      name = "empty";
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // The recorded name is the field name emptyGroup, not the resource name empty_group, so a
      // missing view is reported in camelCase. The same holds for selectCancel and selectGroup.
      id = R.id.empty_group;
      name = "emptyGroup";
      RelativeLayout emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.mylist;
      name = "mylist";
      LinearLayout mylist = rootView.findViewById(id);
      if (mylist == null) {
        break missingId;
      }

      // This local holds the child view with id parent; it shares only the name with inflate's
      // ViewGroup parameter.
      id = R.id.parent;
      name = "parent";
      RelativeLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      name = "select";
      AppCompatCheckBox select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_cancel;
      name = "selectCancel";
      TextView selectCancel = rootView.findViewById(id);
      if (selectCancel == null) {
        break missingId;
      }

      id = R.id.select_group;
      name = "selectGroup";
      LinearLayout selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.sort;
      name = "sort";
      LinearLayout sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root must itself be a RelativeLayout for this cast to
      // pass.
      return new FragmentAofficeBinding((RelativeLayout) rootView, alloff, appbar, bgimg, empty,
          emptyGroup, mylist, parent, recyclerView, select, selectCancel, selectGroup, sort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
