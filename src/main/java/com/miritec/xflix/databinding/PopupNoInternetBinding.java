/*
 * Inflates the popup_no_internet layout and holds typed references to its RelativeLayout root, two
 * AppCompatButtons and a TextView. Both inflate overloads end in bind, which looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find. A returned instance
 * therefore has all three view fields set. The one-argument inflate passes no parent and no
 * attach, so the caller gets a detached root to place as it chooses.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

public final class PopupNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final TextView errorText;

  private PopupNoInternetBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnExit,
      @NonNull AppCompatButton btnRetry, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Passing the parent still lets the root's layout parameters be resolved, and
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.popup_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the error path while
    // id still holds the failing id. For example, if btnExit is found but btnRetry is not, the
    // message names R.id.btnRetry.
    missingId: {
      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // This cast requires the layout's root view to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new PopupNoInternetBinding((RelativeLayout) rootView, btnExit, btnRetry, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
