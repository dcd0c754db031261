/*
 * Turns the inflated search screen into one object with typed fields for its back control,
 * empty-result text, result list and query box. inflate builds the layout and passes the root to
 * bind, which looks up the four ids in order and returns a complete instance or throws naming the
 * first one it could not find.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

/**
 * Holds the views of fragment_search that carry an id. Every field is non-null: bind throws rather
 * than build an instance with a missing view.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  /**
   * A TextView bound alongside the list; showing or hiding it when results are empty is left to
   * the holder of this binding.
   */
  @NonNull
  public final TextView noVideoFound;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain EditText, not the TextInputEditText used on the auth screens, so it has no surrounding
   * TextInputLayout field.
   */
  @NonNull
  public final EditText searchEt;

  /**
   * Private, so bind is the only way to create an instance and each view arrives already
   * null-checked.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView noVideoFound, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.noVideoFound = noVideoFound;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params built for parent without
    // adding it; parent may be null only when attachToParent is false, because addView is called
    // on it below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // The root is added exactly once, here, since adding a view that already has a parent throws
    // IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so with several missing the error names the earliest,
      // starting with btnBack.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.noVideoFound;
      TextView noVideoFound = ViewBindings.findChildViewById(rootView, id);
      if (noVideoFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, btnBack, noVideoFound,
          recyclerView, searchEt);
    }
    // getResourceName maps the int id to a readable name of the form package:id/searchEt for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
