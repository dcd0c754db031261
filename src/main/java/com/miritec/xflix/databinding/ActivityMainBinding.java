package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miritec.xflix.R;

/**
 * Holds the views of activity_main: the nav host container of the main graph and the bottom
 * navigation bar that follows it.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root tag must stay a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView mainFragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order and throws at the first one missing, so a renamed id fails here
   * rather than at first use.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.mainFragmentContainer;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationView,
          mainFragmentContainer);
    }
    // Reached only by a break, with id holding the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.miritec.xflix:id/bottomNavigationView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
