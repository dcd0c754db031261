/*
 * View binding for the ads_fb_container layout, whose root is itself the com.facebook.ads
 * NativeAdLayout exposed as nativeAdContainer. The binding therefore does no child lookups, and
 * getRoot() and nativeAdContainer return the same object.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeAdLayout;
import com.miritec.xflix.R;

public final class AdsFbContainerBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  private AdsFbContainerBinding(@NonNull NativeAdLayout rootView,
      @NonNull NativeAdLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFbContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root instead of the parent, which bind()
    // needs to cast to NativeAdLayout.
    View root = inflater.inflate(R.layout.ads_fb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFbContainerBinding bind(@NonNull View rootView) {
    // There are no child ids to report, so the only check is for a null root, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NativeAdLayout nativeAdContainer = (NativeAdLayout) rootView;

    return new AdsFbContainerBinding((NativeAdLayout) rootView, nativeAdContainer);
  }
}
