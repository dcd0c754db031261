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
 * Binding for item_genar; the root holds the genre's imageView and name.
 */
public final class ItemGenarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is null.
   */
  private ItemGenarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_genar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // imageView is looked up first, so a layout missing both views reports only imageView.
      id = R.id.imageView;
      // A view with this id that is not an ImageView throws ClassCastException here, not the
      // missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemGenarBinding((LinearLayout) rootView, imageView, name);
    }
    // Reached only by a break, with id holding the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing only name throws with a message ending in id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
