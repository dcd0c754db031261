/*
 * Collects the three payment buttons of an inflated popap_payment view into one holder. Inflation
 * produces the view tree, and bind checks each button by id in a fixed order. bind builds the
 * holder only when all are present and otherwise throws a NullPointerException that names the
 * first one missing.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;
import com.paypal.checkout.paymentbutton.PayPalButton;

/**
 * Holds the payment choices of popap_payment: the PayPal button, the Stripe button and the offline
 * (mail) button.
 */
public final class PopapPaymentBinding implements ViewBinding {
  /**
   * The root, cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOffline;

  @NonNull
  public final AppCompatButton btnStrip;

  /**
   * Typed as the PayPal SDK's button, so the layout must declare that class under this id or bind
   * fails on the assignment.
   */
  @NonNull
  public final PayPalButton payPalButton;

  private PopapPaymentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOffline,
      @NonNull AppCompatButton btnStrip, @NonNull PayPalButton payPalButton) {
    this.rootView = rootView;
    this.btnOffline = btnOffline;
    this.btnStrip = btnStrip;
    this.payPalButton = payPalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopapPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopapPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.popap_payment, parent, false);
    // Attaches only when asked; inflation itself never attaches, so bind always receives the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopapPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnOffline;
      AppCompatButton btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.btnStrip;
      AppCompatButton btnStrip = ViewBindings.findChildViewById(rootView, id);
      if (btnStrip == null) {
        break missingId;
      }

      id = R.id.payPalButton;
      // The generic lookup casts on assignment: a view with this id that is not a PayPalButton
      // throws ClassCastException here, not NullPointerException.
      PayPalButton payPalButton = ViewBindings.findChildViewById(rootView, id);
      if (payPalButton == null) {
        break missingId;
      }

      // Reached only when all three buttons were found.
      return new PopapPaymentBinding((LinearLayout) rootView, btnOffline, btnStrip, payPalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
