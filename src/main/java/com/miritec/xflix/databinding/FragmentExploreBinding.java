/*
 * Binds the fragment_explore layout, rooted in a LinearLayout, to eleven required views: a
 * LinearLayout, two ImageViews, five RecyclerViews, a Banner and two TextViews. Both inflate
 * methods create the tree and delegate to bind. bind looks up each ID in turn and either builds
 * the binding or throws, naming the first absent ID. The fields are public, final and non-null, so
 * once a binding exists callers read views straight from it.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;
import com.startapp.sdk.ads.banner.Banner;

public final class FragmentExploreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addContainer;

    @NonNull
    public final ImageView backbtn;

    @NonNull
    public final ImageView customAdBanner;

    @NonNull
    public final RecyclerView recyclerCelebrities;

    @NonNull
    public final RecyclerView recyclerCountry;

    @NonNull
    public final RecyclerView recyclerGenres;

    @NonNull
    public final RecyclerView recyclerTVChannels;

    @NonNull
    public final RecyclerView recyclerYear;

    /**
     * Typed with the Banner class imported above, so bind casts the found view to that class.
     */
    @NonNull
    public final Banner startAppBanner;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text3;

    /**
     * Private: only bind calls it, and it passes each argument only after that argument's null
     * check has succeeded.
     */
    private FragmentExploreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addContainer, @NonNull ImageView backbtn,
            @NonNull ImageView customAdBanner, @NonNull RecyclerView recyclerCelebrities,
            @NonNull RecyclerView recyclerCountry, @NonNull RecyclerView recyclerGenres,
            @NonNull RecyclerView recyclerTVChannels, @NonNull RecyclerView recyclerYear,
            @NonNull Banner startAppBanner, @NonNull TextView text1, @NonNull TextView text3) {
        this.rootView = rootView;
        this.addContainer = addContainer;
        this.backbtn = backbtn;
        this.customAdBanner = customAdBanner;
        this.recyclerCelebrities = recyclerCelebrities;
        this.recyclerCountry = recyclerCountry;
        this.recyclerGenres = recyclerGenres;
        this.recyclerTVChannels = recyclerTVChannels;
        this.recyclerYear = recyclerYear;
        this.startAppBanner = startAppBanner;
        this.text1 = text1;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated from a container, and the
        // returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so that inflate returns the layout's own root rather
        // than the parent. The addView below then attaches the root when asked, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before looking up the view and breaks on null. After a break, id
        // identifies exactly the missing view, and the views found before it are dropped.
        missingId: {
            id = R.id.addContainer;
            LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
            if (addContainer == null) {
                break missingId;
            }

            id = R.id.backbtn;
            ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
            if (backbtn == null) {
                break missingId;
            }

            id = R.id.customAdBanner;
            ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (customAdBanner == null) {
                break missingId;
            }

            id = R.id.recyclerCelebrities;
            RecyclerView recyclerCelebrities = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCelebrities == null) {
                break missingId;
            }

            id = R.id.recyclerCountry;
            RecyclerView recyclerCountry = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCountry == null) {
                break missingId;
            }

            id = R.id.recyclerGenres;
            RecyclerView recyclerGenres = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGenres == null) {
                break missingId;
            }

            id = R.id.recyclerTVChannels;
            RecyclerView recyclerTVChannels = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTVChannels == null) {
                break missingId;
            }

            id = R.id.recyclerYear;
            RecyclerView recyclerYear = ViewBindings.findChildViewById(rootView, id);
            if (recyclerYear == null) {
                break missingId;
            }

            id = R.id.startAppBanner;
            // If a view with this ID is not a Banner, the cast at this assignment throws
            // ClassCastException. Only a missing view leads to the break.
            Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
            if (startAppBanner == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the view passed in is not a LinearLayout.
            return new FragmentExploreBinding((LinearLayout) rootView, addContainer, backbtn,
                    customAdBanner, recyclerCelebrities, recyclerCountry, recyclerGenres,
                    recyclerTVChannels, recyclerYear, startAppBanner, text1, text3);
        }
        // Example: if the layout lacks recyclerGenres, the lookups for addContainer through
        // recyclerCountry succeed, the break leaves id at R.id.recyclerGenres, and getResourceName
        // turns it into the package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
