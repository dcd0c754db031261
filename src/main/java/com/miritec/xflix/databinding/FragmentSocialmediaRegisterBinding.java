/*
 * Turns the inflated social-media registration screen into one object with typed fields for its
 * login and register buttons and its terms and privacy links. inflate builds the layout and hands
 * the root to bind, which checks the four ids in order and returns a complete instance or throws
 * naming the first missing one.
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

import com.miritec.xflix.R;

/**
 * Holds the views of fragment_socialmedia_register that carry an id. Every field is non-null: bind
 * throws rather than build an instance with a missing view.
 */
public final class FragmentSocialmediaRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatButton on this screen, while the registration screen's btnLogin is a TextView, so
   * the two fields are not interchangeable.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView btnTerms;

  /**
   * Private, so instances come only from bind, with all four views found and non-null.
   */
  private FragmentSocialmediaRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextView btnPrivacyPolicy,
      @NonNull AppCompatButton btnRegister, @NonNull TextView btnTerms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRegister = btnRegister;
    this.btnTerms = btnTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSocialmediaRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the layout_
    // attributes on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialmediaRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params for parent; parent may
    // be null only when attachToParent is false, since addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_socialmedia_register, parent, false);
    // The root is added only here, once, because adding a view that already has a parent throws
    // IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialmediaRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the error names the earliest,
      // starting with btnLogin.
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root throws ClassCastException
      // here.
      return new FragmentSocialmediaRegisterBinding((LinearLayout) rootView, btnLogin,
          btnPrivacyPolicy, btnRegister, btnTerms);
    }
    // getResourceName turns the int id into a readable name of the form package:id/btnTerms, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
