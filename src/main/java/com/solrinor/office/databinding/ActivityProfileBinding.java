/*
 * Gives typed access to the views of the activity_profile layout. The inflate overloads build the
 * layout and pass its root to bind, which finds the eight required views in a fixed order and
 * passes them to the private constructor. Every field is final and set once, so a binding holds
 * non-null references to all of them. A missing view makes bind throw rather than return a partial
 * binding.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solrinor.office.R;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final LinearLayout phone;

    @NonNull
    public final TextView phoneValue;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout username;

    @NonNull
    public final TextView usernameValue;

    private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ImageButton close, @NonNull LinearLayout phone, @NonNull TextView phoneValue,
            @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull LinearLayout username,
            @NonNull TextView usernameValue) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.close = close;
        this.phone = phone;
        this.phoneValue = phoneValue;
        this.title = title;
        this.toolbar = toolbar;
        this.username = username;
        this.usernameValue = usernameValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always refused in the inflate call and done by addView when requested. A
        // null parent with attachToParent true therefore throws NullPointerException, while the
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // On the first required view that is missing, its field name is reported.
        String missingId;
        // A lookup that returns null breaks out of this labeled block, and the throw below reports
        // whatever missingId last held. That value is the field name, not the resource name. For
        // example, a missing R.id.phone_value is reported as "Missing required view with ID:
        // phoneValue", and the same mapping holds for usernameValue and username_value. Only the
        // first missing view in this order is named.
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

            missingId = "phone";
            LinearLayout phone = rootView.findViewById(R.id.phone);
            if (phone == null) {
                break missingId;
            }

            missingId = "phoneValue";
            TextView phoneValue = rootView.findViewById(R.id.phone_value);
            if (phoneValue == null) {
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

            missingId = "username";
            LinearLayout username = rootView.findViewById(R.id.username);
            if (username == null) {
                break missingId;
            }

            missingId = "usernameValue";
            TextView usernameValue = rootView.findViewById(R.id.username_value);
            if (usernameValue == null) {
                break missingId;
            }

            return new ActivityProfileBinding((LinearLayout) rootView, appbar, close, phone, phoneValue, title,
                    toolbar, username, usernameValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
