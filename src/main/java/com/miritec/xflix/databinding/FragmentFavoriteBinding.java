/*
 * Binds the views of the favorites layout: inflate builds the view tree, bind looks up fourteen
 * child views by id, and only when all are found does the private constructor store them with the
 * root. The lookups run in a fixed order inside a labeled block; the first one missing ends the
 * block and turns its id into a NullPointerException, so no binding exists with some views absent.
 * Fields are final and set once, so a binding keeps pointing at the views it was built from.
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

/**
 * Holds the views of fragment_favorite: the login prompt shown to guests, the scrolling favorites
 * with their movie, series and continue-watching rows, and the ad banners. Every field is non-null
 * once built.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView continueWatching;

  @NonNull
  public final ImageView customAdBanner;

  @NonNull
  public final TextView dontHaveFavorites;

  @NonNull
  public final LinearLayout layoutContinueWatching;

  @NonNull
  public final LinearLayout layoutLoginToCreateProfile;

  @NonNull
  public final LinearLayout layoutMovies;

  @NonNull
  public final LinearLayout layoutWeb;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerMovies;

  @NonNull
  public final RecyclerView recyclerWebSeries;

  @NonNull
  public final ImageView search;

  /**
   * Its type comes from the imported banner ad library, yet bind demands it like any other view,
   * so a layout without it cannot be bound.
   */
  @NonNull
  public final Banner startAppBanner;

  /**
   * Private, so bind is the only way in; every argument has passed its null check by the time this
   * runs.
   */
  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addContainer, @NonNull ImageView btnBack,
      @NonNull RecyclerView continueWatching, @NonNull ImageView customAdBanner,
      @NonNull TextView dontHaveFavorites, @NonNull LinearLayout layoutContinueWatching,
      @NonNull LinearLayout layoutLoginToCreateProfile, @NonNull LinearLayout layoutMovies,
      @NonNull LinearLayout layoutWeb, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerMovies, @NonNull RecyclerView recyclerWebSeries,
      @NonNull ImageView search, @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.btnBack = btnBack;
    this.continueWatching = continueWatching;
    this.customAdBanner = customAdBanner;
    this.dontHaveFavorites = dontHaveFavorites;
    this.layoutContinueWatching = layoutContinueWatching;
    this.layoutLoginToCreateProfile = layoutLoginToCreateProfile;
    this.layoutMovies = layoutMovies;
    this.layoutWeb = layoutWeb;
    this.nestedScrollView = nestedScrollView;
    this.recyclerMovies = recyclerMovies;
    this.recyclerWebSeries = recyclerWebSeries;
    this.search = search;
    this.startAppBanner = startAppBanner;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the layout's root, so its
   * layout_width and layout_height are not applied until a container gives it params.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's LayoutParams from it even when the view
   * is not attached here.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, attached or not.
    return bind(root);
  }

  /**
   * Finds each view among rootView's descendants, as findChildViewById does not match rootView
   * itself; it works on any tree already inflated, not only one from inflate.
   */
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The label and the later String missingId live in separate namespaces, so they do not clash;
    // the success path returns from inside, so code after the block runs only on failure.
    missingId: {
      // Checks run in field order, so when several views are missing the first in this list is
      // reported; e.g. with btnBack and search both absent, the error names btnBack.
      id = R.id.addContainer;
      // The result type is taken from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than yielding null.
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.dontHaveFavorites;
      TextView dontHaveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveFavorites == null) {
        break missingId;
      }

      id = R.id.layoutContinueWatching;
      LinearLayout layoutContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueWatching == null) {
        break missingId;
      }

      id = R.id.layoutLoginToCreateProfile;
      LinearLayout layoutLoginToCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginToCreateProfile == null) {
        break missingId;
      }

      id = R.id.layoutMovies;
      LinearLayout layoutMovies = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovies == null) {
        break missingId;
      }

      id = R.id.layoutWeb;
      LinearLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local holds a non-null view.
      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, addContainer, btnBack,
          continueWatching, customAdBanner, dontHaveFavorites, layoutContinueWatching,
          layoutLoginToCreateProfile, layoutMovies, layoutWeb, nestedScrollView, recyclerMovies,
          recyclerWebSeries, search, startAppBanner);
    }
    // getResourceName gives the package:type/entry form, so a missing search view reports a name
    // ending in ":id/search".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
