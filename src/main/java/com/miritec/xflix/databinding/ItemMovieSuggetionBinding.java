/*
 * Gives typed access to the child views of an inflated item_movie_suggetion card. Whichever
 * inflate overload is used, the new view tree goes to bind, which finds each required child by id
 * in turn and builds the holder only if all are present; a missing child ends the search and is
 * reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

/**
 * Binding for item_movie_suggetion, a card with no favorite button: image with the premium icon
 * and the new badge, the title and the rating row.
 */
public final class ItemMovieSuggetionBinding implements ViewBinding {
  /**
   * The root that getRoot returns unchanged on every call, already cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView ratingtxt;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only caller, so no field can be built from a null view.
   */
  private ItemMovieSuggetionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconPremium,
      @NonNull ImageView image, @NonNull LinearLayout layoutRating, @NonNull TextView newText,
      @NonNull TextView ratingtxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconPremium = iconPremium;
    this.image = image;
    this.layoutRating = layoutRating;
    this.newText = newText;
    this.ratingtxt = ratingtxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieSuggetionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left without a parent for the caller to
    // add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieSuggetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_movie_suggetion, parent, false);
    // Attaching here rather than through the inflater's own attach flag keeps inflate's return
    // value the layout root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieSuggetionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Example: if only title is absent, five lookups succeed and the sixth breaks with id set to
    // R.id.title, so the message names title.
    missingId: {
      id = R.id.iconPremium;
      ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.newText;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.ratingtxt;
      TextView ratingtxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingtxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast fails if the root is not a
      // LinearLayout.
      return new ItemMovieSuggetionBinding((LinearLayout) rootView, iconPremium, image,
          layoutRating, newText, ratingtxt, title);
    }
    // The name looked up here is the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
