/*
 * Wraps the views of R.layout.fragment_otp in one object, so callers reach them through typed
 * fields instead of id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind finds
 * all eight child views by id in a fixed order and only then calls the private constructor, so a
 * binding it returns has no null field. The root must be a ConstraintLayout, or the cast in bind
 * throws ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.miritec.xflix.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by bind after its null check on R.id.btnValidation, like every public field below.
   */
  @NonNull
  public final AppCompatButton btnValidation;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final Pinview otpView;

  @NonNull
  public final TextView resendOtpBtn;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind, which has already null-checked each argument, is the only place an instance
   * is created.
   */
  private FragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnValidation, @NonNull TextView email,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout otpLayout,
      @NonNull Pinview otpView, @NonNull TextView resendOtpBtn, @NonNull TextView resendText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnValidation = btnValidation;
    this.email = email;
    this.linearLayout7 = linearLayout7;
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.resendOtpBtn = resendOtpBtn;
    this.resendText = resendText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left false
    // here and done by hand below, so attachToParent true with a null parent throws when addView
    // is called.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout missing any required id
    // fails here even after addView.
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in field order and stop at the first miss: if the layout had no otpView,
    // btnValidation, email, linearLayout7 and otpLayout are found, id becomes R.id.otpView, that
    // lookup returns null, and the message names otpView, while resendOtpBtn and later are never
    // searched.
    missingId: {
      id = R.id.btnValidation;
      AppCompatButton btnValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnValidation == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpView;
      // Pinview comes from the com.goodiebag library rather than the platform, so the view under
      // this id must be that class for the assignment to succeed.
      Pinview otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendOtpBtn;
      TextView resendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpBtn == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentOtpBinding((ConstraintLayout) rootView, btnValidation, email,
          linearLayout7, otpLayout, otpView, resendOtpBtn, resendText, text);
    }
    // getResourceName turns the integer left in id back into a readable resource name, so the
    // error names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
