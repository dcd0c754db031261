/*
 * Binds the inflated fragment_watch_history tree to typed fields, so callers reach the back image,
 * the clear-history text and the list without their own lookups. Both inflate overloads end in
 * bind, which checks the three ids in order and throws on the first one absent. The one-argument
 * form inflates with no parent and never attaches.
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

/**
 * Holds the back button, the clear-all button and the list of fragment_watch_history.
 */
public final class FragmentWatchHistoryBinding implements ViewBinding {
  /**
   * The view belongs to the caller's hierarchy; this holder keeps only references and never
   * detaches or reparents it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here btnBack is an ImageView, unlike the TextView btnBack of FragmentViewAllBinding, so code
   * handling both screens cannot treat btnBack as one type.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWatchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnClearHistory, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearHistory = btnClearHistory;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // btnBack is checked first, so it is the id reported when it and later views are all
      // missing.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      TextView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentWatchHistoryBinding((LinearLayout) rootView, btnBack, btnClearHistory,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
