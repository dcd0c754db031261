/*
 * View binding for the ads_custom_inter layout. It inflates or wraps a RelativeLayout root and
 * resolves btnClose, image and title in that order. It throws a NullPointerException naming the
 * resource of the first child that is absent, and keeps the found views in public final fields for
 * callers.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

public final class AdsCustomInterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private AdsCustomInterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCustomInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCustomInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent, which
    // bind() needs. Adding it separately still applies the parent's layout params.
    View root = inflater.inflate(R.layout.ads_custom_inter, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCustomInterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdsCustomInterBinding((RelativeLayout) rootView, btnClose, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
