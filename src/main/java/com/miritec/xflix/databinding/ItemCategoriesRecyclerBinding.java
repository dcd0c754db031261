/*
 * Binds one inflated item_categories_recycler row, giving typed access to its header views and its
 * nested RecyclerView. Every instance comes from bind, which finds the four ids under the root in
 * order and throws on the first one absent. inflate only produces the tree first, attaching it to
 * parent only when asked.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

/**
 * Binding for item_categories_recycler: one category row with its title line (title and View All
 * button) above its own horizontal list.
 */
public final class ItemCategoriesRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnViewAll;

  /**
   * Held as a LinearLayout; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Each row has its own RecyclerView, which needs its own adapter and layout manager; this holder
   * sets neither.
   */
  @NonNull
  public final RecyclerView recyclerCategoriesItem;

  @NonNull
  public final TextView titleCategories;

  private ItemCategoriesRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnViewAll, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView recyclerCategoriesItem, @NonNull TextView titleCategories) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.layoutTitle = layoutTitle;
    this.recyclerCategoriesItem = recyclerCategoriesItem;
    this.titleCategories = titleCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_categories_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookup order btnViewAll, layoutTitle, recyclerCategoriesItem, titleCategories decides
      // which id the error names when several are missing.
      id = R.id.btnViewAll;
      TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Each lookup searches every subtree under the root, so these views may sit inside
      // layoutTitle rather than directly under the root.
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerCategoriesItem;
      RecyclerView recyclerCategoriesItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoriesItem == null) {
        break missingId;
      }

      id = R.id.titleCategories;
      TextView titleCategories = ViewBindings.findChildViewById(rootView, id);
      if (titleCategories == null) {
        break missingId;
      }

      // The found views are held as they are; bind does not check that titleCategories or
      // btnViewAll really sit inside layoutTitle.
      return new ItemCategoriesRecyclerBinding((LinearLayout) rootView, btnViewAll, layoutTitle,
          recyclerCategoriesItem, titleCategories);
    }
    // Example: a row layout lacking recyclerCategoriesItem passes the first two checks, breaks at
    // the third, and throws naming recyclerCategoriesItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
