/*
 * Binds the three required child views of R.layout.fragment_policy, an ImageView and two
 * TextViews, under a LinearLayout root. The inflate overloads inflate the layout, optionally add
 * it to a parent, and delegate to bind. bind looks up btnBack, description and title in that order
 * and throws on the first one missing, so a returned binding has every field set.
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

public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, and it passes arguments already checked for null.
   */
  private FragmentPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the view is added to the parent only once, in the step
    // below.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    // Runs only on request; a null parent here throws, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only after btnBack and description were found; if title is missing, the error
      // names title and not an earlier id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, after all three
      // lookups have passed.
      return new FragmentPolicyBinding((LinearLayout) rootView, btnBack, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
