/*
 * Gives typed access to the views of the activity_replace layout, whose root is a RelativeLayout
 * rather than a LinearLayout. Both inflate overloads create the layout and pass its root to bind.
 * bind finds fourteen required views by resource ID in a fixed order and hands them to the private
 * constructor with the cast root. Fields are final and set once, so a binding either holds every
 * view or is never created, because bind throws on the first one it cannot find.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityReplaceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout bottombar;

    @NonNull
    public final ImageButton capture;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final Button done;

    @NonNull
    public final RelativeLayout gallery;

    @NonNull
    public final ImageView imgItemImages;

    @NonNull
    public final TextView imgNum;

    @NonNull
    public final ImageButton lighting;

    @NonNull
    public final SurfaceView preview;

    /**
     * Found through R.id.root like any other child. findViewById checks the view it is called on
     * before its descendants, so this is the outermost view itself if that view carries this ID.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View zw1;

    @NonNull
    public final View zw2;

    private ActivityReplaceBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LinearLayout bottombar, @NonNull ImageButton capture, @NonNull ImageButton close,
            @NonNull Button done, @NonNull RelativeLayout gallery, @NonNull ImageView imgItemImages,
            @NonNull TextView imgNum, @NonNull ImageButton lighting, @NonNull SurfaceView preview,
            @NonNull RelativeLayout root, @NonNull Toolbar toolbar, @NonNull View zw1, @NonNull View zw2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottombar = bottombar;
        this.capture = capture;
        this.close = close;
        this.done = done;
        this.gallery = gallery;
        this.imgItemImages = imgItemImages;
        this.imgNum = imgNum;
        this.lighting = lighting;
        this.preview = preview;
        this.root = root;
        this.toolbar = toolbar;
        this.zw1 = zw1;
        this.zw2 = zw2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and addView below attaches when asked. Passing true
        // with a null parent therefore throws NullPointerException, while a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplaceBinding bind(@NonNull View rootView) {
        // On the first required view that is missing, its field name is reported.
        String missingId;
        // Before each lookup, the name about to be checked goes into missingId. A null result
        // breaks out of this labeled block, so the throw at its end names the first absent view in
        // the order written. The return inside the block runs only when all fourteen lookups
        // succeed.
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

            missingId = "capture";
            ImageButton capture = rootView.findViewById(R.id.capture);
            if (capture == null) {
                break missingId;
            }

            missingId = "close";
            ImageButton close = rootView.findViewById(R.id.close);
            if (close == null) {
                break missingId;
            }

            missingId = "done";
            Button done = rootView.findViewById(R.id.done);
            if (done == null) {
                break missingId;
            }

            missingId = "gallery";
            RelativeLayout gallery = rootView.findViewById(R.id.gallery);
            if (gallery == null) {
                break missingId;
            }

            missingId = "imgItemImages";
            // The name stored for the failure message is the camelCase field name. A missing
            // R.id.img_item_images is reported as "imgItemImages", and R.id.img_num as "imgNum".
            ImageView imgItemImages = rootView.findViewById(R.id.img_item_images);
            if (imgItemImages == null) {
                break missingId;
            }

            missingId = "imgNum";
            TextView imgNum = rootView.findViewById(R.id.img_num);
            if (imgNum == null) {
                break missingId;
            }

            missingId = "lighting";
            ImageButton lighting = rootView.findViewById(R.id.lighting);
            if (lighting == null) {
                break missingId;
            }

            missingId = "preview";
            SurfaceView preview = rootView.findViewById(R.id.preview);
            if (preview == null) {
                break missingId;
            }

            missingId = "root";
            RelativeLayout root = rootView.findViewById(R.id.root);
            if (root == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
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

            // Argument order must match the constructor's parameter list. Several views share a
            // type, such as the three ImageButtons and the two plain Views, so a swap would still
            // compile but bind the wrong view to a field.
            return new ActivityReplaceBinding((RelativeLayout) rootView, appbar, bottombar, capture, close, done,
                    gallery, imgItemImages, imgNum, lighting, preview, root, toolbar, zw1, zw2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
