/*
 * Binds the fragment_explore_details layout, rooted in a ConstraintLayout, to twenty-two required
 * views. They are three RecyclerViews, five TextViews, five ImageViews, three ConstraintLayouts, a
 * NestedScrollView, a LinearLayout, a Banner and three views held only as View. inflate creates
 * the tree and passes it to bind. bind checks the IDs one by one in a fixed order and either calls
 * the private constructor or throws for the first absent ID. Every field is final and assigned
 * once, so an instance describes a single inflated tree, and a new tree needs a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;
import com.startapp.sdk.ads.banner.Banner;

public final class FragmentExploreDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addContainer;

    @NonNull
    public final ImageView backbtn;

    @NonNull
    public final TextView btnContinueWatchingViewAll;

    @NonNull
    public final TextView btnMovieViewAll;

    @NonNull
    public final TextView btnWebViewAll;

    @NonNull
    public final TextView comeFromText;

    @NonNull
    public final RecyclerView continueWatching;

    @NonNull
    public final ImageView customAdBanner;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ConstraintLayout layoutContinueWatching;

    @NonNull
    public final ConstraintLayout layoutMovies;

    @NonNull
    public final ConstraintLayout layoutWeb;

    @NonNull
    public final NestedScrollView nestedScrollView2;

    @NonNull
    public final TextView noVideoFound;

    @NonNull
    public final View normalView;

    @NonNull
    public final View normalView2;

    @NonNull
    public final View normalView3;

    @NonNull
    public final ImageView notification;

    @NonNull
    public final RecyclerView recyclerMovies;

    @NonNull
    public final RecyclerView recyclerWebSeries;

    @NonNull
    public final ImageView search;

    @NonNull
    public final Banner startAppBanner;

    /**
     * Private; only bind calls it. Many parameters share a type (five TextViews, five ImageViews,
     * three RecyclerViews, three ConstraintLayouts, three Views), so a reordered argument list
     * would still compile while binding the wrong view to a field.
     */
    private FragmentExploreDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addContainer, @NonNull ImageView backbtn,
            @NonNull TextView btnContinueWatchingViewAll, @NonNull TextView btnMovieViewAll,
            @NonNull TextView btnWebViewAll, @NonNull TextView comeFromText,
            @NonNull RecyclerView continueWatching, @NonNull ImageView customAdBanner,
            @NonNull ImageView imageView4,
            @NonNull ConstraintLayout layoutContinueWatching,
            @NonNull ConstraintLayout layoutMovies, @NonNull ConstraintLayout layoutWeb,
            @NonNull NestedScrollView nestedScrollView2, @NonNull TextView noVideoFound,
            @NonNull View normalView, @NonNull View normalView2, @NonNull View normalView3,
            @NonNull ImageView notification, @NonNull RecyclerView recyclerMovies,
            @NonNull RecyclerView recyclerWebSeries, @NonNull ImageView search,
            @NonNull Banner startAppBanner) {
        // Each assignment pairs a parameter with the field of the same name. The fields are final,
        // so these are their only writes.
        this.rootView = rootView;
        this.addContainer = addContainer;
        this.backbtn = backbtn;
        this.btnContinueWatchingViewAll = btnContinueWatchingViewAll;
        this.btnMovieViewAll = btnMovieViewAll;
        this.btnWebViewAll = btnWebViewAll;
        this.comeFromText = comeFromText;
        this.continueWatching = continueWatching;
        this.customAdBanner = customAdBanner;
        this.imageView4 = imageView4;
        this.layoutContinueWatching = layoutContinueWatching;
        this.layoutMovies = layoutMovies;
        this.layoutWeb = layoutWeb;
        this.nestedScrollView2 = nestedScrollView2;
        this.noVideoFound = noVideoFound;
        this.normalView = normalView;
        this.normalView2 = normalView2;
        this.normalView3 = normalView3;
        this.notification = notification;
        this.recyclerMovies = recyclerMovies;
        this.recyclerWebSeries = recyclerWebSeries;
        this.search = search;
        this.startAppBanner = startAppBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call: the root view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params are not resolved against any container, and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it always returns the layout's own root for bind.
        // Attachment is done by addView below and requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_explore_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label marks the error exit. Any failed lookup breaks out past the return and lands
        // on the exception code, while a full pass returns from inside the block.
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

            id = R.id.btnContinueWatchingViewAll;
            // The generic lookup casts to the declared type at this assignment. A view under this
            // ID that is not a TextView throws ClassCastException rather than counting as missing.
            TextView btnContinueWatchingViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueWatchingViewAll == null) {
                break missingId;
            }

            id = R.id.btnMovieViewAll;
            TextView btnMovieViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnMovieViewAll == null) {
                break missingId;
            }

            id = R.id.btnWebViewAll;
            TextView btnWebViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnWebViewAll == null) {
                break missingId;
            }

            id = R.id.comeFromText;
            TextView comeFromText = ViewBindings.findChildViewById(rootView, id);
            if (comeFromText == null) {
                break missingId;
            }

            id = R.id.continueWatching;
            RecyclerView continueWatching = ViewBindings.findChildViewById(rootView, id);
            if (continueWatching == null) {
                break missingId;
            }

            id = R.id.customAdBanner;
            ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (customAdBanner == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.layoutContinueWatching;
            // The three ConstraintLayout lookups follow the same cast rule: a view of another
            // class under one of these IDs throws at the assignment.
            ConstraintLayout layoutContinueWatching = ViewBindings.findChildViewById(rootView, id);
            if (layoutContinueWatching == null) {
                break missingId;
            }

            id = R.id.layoutMovies;
            ConstraintLayout layoutMovies = ViewBindings.findChildViewById(rootView, id);
            if (layoutMovies == null) {
                break missingId;
            }

            id = R.id.layoutWeb;
            ConstraintLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeb == null) {
                break missingId;
            }

            id = R.id.nestedScrollView2;
            NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView2 == null) {
                break missingId;
            }

            id = R.id.noVideoFound;
            TextView noVideoFound = ViewBindings.findChildViewById(rootView, id);
            if (noVideoFound == null) {
                break missingId;
            }

            id = R.id.normalView;
            // Declared as plain View, so any view class under this ID satisfies the lookup. Only
            // its absence fails bind.
            View normalView = ViewBindings.findChildViewById(rootView, id);
            if (normalView == null) {
                break missingId;
            }

            id = R.id.normalView2;
            View normalView2 = ViewBindings.findChildViewById(rootView, id);
            if (normalView2 == null) {
                break missingId;
            }

            id = R.id.normalView3;
            View normalView3 = ViewBindings.findChildViewById(rootView, id);
            if (normalView3 == null) {
                break missingId;
            }

            id = R.id.notification;
            ImageView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.recyclerMovies;
            RecyclerView recyclerMovies = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMovies == null) {
                break missingId;
            }

            id = R.id.recyclerWebSeries;
            RecyclerView recyclerWebSeries = ViewBindings.findChildViewById(rootView, id);
            if (recyclerWebSeries == null) {
                break missingId;
            }

            // search and notification are ImageViews bound by ID alone. No listeners are attached
            // in this class.
            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.startAppBanner;
            // This is the last lookup, so reaching the return below means all twenty-two IDs were
            // found.
            Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
            if (startAppBanner == null) {
                break missingId;
            }

            // The cast needs the outermost layout element to be a ConstraintLayout. Any other root
            // type throws ClassCastException, even after every child lookup has succeeded.
            return new FragmentExploreDetailsBinding((ConstraintLayout) rootView, addContainer,
                    backbtn, btnContinueWatchingViewAll, btnMovieViewAll, btnWebViewAll, comeFromText,
                    continueWatching, customAdBanner, imageView4, layoutContinueWatching,
                    layoutMovies, layoutWeb, nestedScrollView2, noVideoFound, normalView,
                    normalView2, normalView3, notification, recyclerMovies, recyclerWebSeries,
                    search, startAppBanner);
        }
        // Example: if the layout omits noVideoFound, the first thirteen lookups succeed and id is
        // left at R.id.noVideoFound. getResourceName expands it to the package-qualified entry
        // shown in the message, and the views found before the failure are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
