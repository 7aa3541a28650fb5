/*
 * Gives typed access to the views of the activity_previews layout. Both inflate overloads build
 * the layout and pass its root to bind. bind can also wrap a view that was inflated elsewhere.
 * bind looks up each required view by resource ID in a fixed order and hands them all to the
 * private constructor, so every binding that exists holds all eight views. If any view is missing,
 * bind throws instead of building a binding.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinor.office.R;

public final class ActivityPreviewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final RelativeLayout contents;

    @NonNull
    public final ImageButton done;

    @NonNull
    public final FloatingActionButton open;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout unopen;

    private ActivityPreviewsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ImageButton close, @NonNull RelativeLayout contents, @NonNull ImageButton done,
            @NonNull FloatingActionButton open, @NonNull TextView title, @NonNull Toolbar toolbar,
            @NonNull RelativeLayout unopen) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.close = close;
        this.contents = contents;
        this.done = done;
        this.open = open;
        this.title = title;
        this.toolbar = toolbar;
        this.unopen = unopen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // always refused here and done by addView below when asked, so attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_previews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewsBinding bind(@NonNull View rootView) {
        // On the first required view that is missing, its field name is reported.
        String missingId;
        // Each check stores its field name in missingId before the lookup, and a null result
        // breaks out of this labeled block to the throw. The return inside the block is reached
        // only when all eight lookups succeed. For example, if both close and title were absent,
        // the checks stop at close and the message reads "Missing required view with ID: close".
        missingId: {
            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            missingId = "close";
            ImageButton close = rootView.findViewById(R.id.close);
            if (close == null) {
                break missingId;
            }

            missingId = "contents";
            RelativeLayout contents = rootView.findViewById(R.id.contents);
            if (contents == null) {
                break missingId;
            }

            missingId = "done";
            ImageButton done = rootView.findViewById(R.id.done);
            if (done == null) {
                break missingId;
            }

            missingId = "open";
            FloatingActionButton open = rootView.findViewById(R.id.open);
            if (open == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "unopen";
            RelativeLayout unopen = rootView.findViewById(R.id.unopen);
            if (unopen == null) {
                break missingId;
            }

            return new ActivityPreviewsBinding((LinearLayout) rootView, appbar, close, contents, done, open, title,
                    toolbar, unopen);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
