/*
 * Wraps an inflated fragment_view_all tree and exposes its back button, list and title as typed
 * fields. Both inflate methods end in bind, which looks up each id under the root in a fixed
 * order. It then either builds the holder or throws, naming the first id it could not find.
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
 * Holds the views of fragment_view_all that carry an id. Every field is non-null: bind throws
 * rather than build an instance with a missing view.
 */
public final class FragmentViewAllBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; bind only casts it, so the root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentViewAllBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the parent supply the root's layout params
    // without adding it. Attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById takes its type from the variable, so a view with this id that is not a
      // TextView throws ClassCastException rather than breaking out.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new FragmentViewAllBinding((LinearLayout) rootView, btnBack, recyclerView, title);
    }
    // Example: with btnBack and title both absent, the first check breaks, so the message names
    // btnBack, in the form package:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
