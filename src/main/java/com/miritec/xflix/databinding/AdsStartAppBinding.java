/*
 * Wraps the ads_start_app layout by inflating it or taking an existing tree, finding four required
 * child views by ID, and keeping them as final typed references next to the root. The constructor
 * is private, so instances come only from inflate, which hands its tree to bind, or from bind
 * called directly. bind checks every ID before the constructor runs, so a finished binding never
 * holds a null view.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

public final class AdsStartAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView newText;

    @NonNull
    public final TextView title;

    private AdsStartAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull ImageView image, @NonNull TextView newText, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.newText = newText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsStartAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsStartAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards if asked, so bind
        // receives the layout's own root either way. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.ads_start_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsStartAppBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.description;
            // The generic lookup casts to the declared type at this assignment. A view under this
            // ID that is not a TextView throws ClassCastException instead of counting as missing.
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.newText;
            TextView newText = ViewBindings.findChildViewById(rootView, id);
            if (newText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new AdsStartAppBinding((ConstraintLayout) rootView, description, image, newText,
                    title);
        }
        // Reached only after a break. Here id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
