/*
 * Turns the inflated forgot-password screen into one object with a typed, final field per view.
 * Either inflate method inflates the layout and hands its root to bind, which looks each id up in
 * turn and returns a filled instance or throws naming the view it could not find. bind can also be
 * called alone on a root inflated some other way.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miritec.xflix.R;

/**
 * Holds the views of fragment_forgot: the email field with its layout, the button that asks for a
 * code and the way back to login.
 */
public final class FragmentForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatButton getOtpBtn;

  @NonNull
  public final TextView loginbackBtn;

  /**
   * Private, so bind is the only way to build an instance, and each argument has been null-checked
   * there before it arrives.
   */
  private FragmentForgotBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLayout, @NonNull AppCompatButton getOtpBtn,
      @NonNull TextView loginbackBtn) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.getOtpBtn = getOtpBtn;
    this.loginbackBtn = loginbackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, so callers can use it as one
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_forgot, parent, false);
    // The root was inflated with parent but not attached, which still gives it layout params built
    // for parent; it is added only here, once, because adding a view that already has a parent
    // throws IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The ids are checked in this order; when several are missing, the error names the first of
      // them, here emailEt.
      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.getOtpBtn;
      AppCompatButton getOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (getOtpBtn == null) {
        break missingId;
      }

      id = R.id.loginbackBtn;
      TextView loginbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginbackBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentForgotBinding((LinearLayout) rootView, emailEt, emailLayout, getOtpBtn,
          loginbackBtn);
    }
    // getResourceName turns the int id into a readable name of the form package:id/getOtpBtn, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
