/*
 * Turns the inflated login screen into one object holding fifteen typed, final view fields under a
 * ConstraintLayout root. inflate builds the layout and passes the root to bind; bind finds each id
 * in a fixed order and either returns a complete instance or throws naming the first id it could
 * not find. Calling bind directly works on any root that already contains these ids.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miritec.xflix.R;

/**
 * Holds the views of fragment_login: the email and password fields with their layouts, the login,
 * skip, forgot and register controls, and the Google and Facebook sign-in buttons, facebookbtn
 * being the Facebook SDK's own login button.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View background;

  /**
   * Distinct from facebookbtn below: this is an AppCompatButton, that one the SDK's LoginButton,
   * and bind requires both ids in the layout.
   */
  @NonNull
  public final AppCompatButton btnFacebook;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final AppCompatButton btnGoogle;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView donothavetxt;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Typed as the Facebook SDK's LoginButton, so that class's own methods can be called on this
   * field directly.
   */
  @NonNull
  public final LoginButton facebookbtn;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView textPleaseLogin;

  /**
   * Private, so every instance comes out of bind with all fifteen views already found and
   * non-null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AppCompatButton btnFacebook, @NonNull TextView btnForgot,
      @NonNull AppCompatButton btnGoogle, @NonNull AppCompatButton btnLogin,
      @NonNull TextView btnRegister, @NonNull TextView btnSkip, @NonNull TextView donothavetxt,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailLayout,
      @NonNull LoginButton facebookbtn, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView textOr,
      @NonNull TextView textPleaseLogin) {
    this.rootView = rootView;
    this.background = background;
    this.btnFacebook = btnFacebook;
    this.btnForgot = btnForgot;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnSkip = btnSkip;
    this.donothavetxt = donothavetxt;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.facebookbtn = facebookbtn;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.textOr = textOr;
    this.textPleaseLogin = textPleaseLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast to use it as one.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the layout_
    // attributes on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // The root was inflated against parent without attaching, so it already carries layout params
    // for parent; it is added here only once, since adding a view that already has a parent throws
    // IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach happens before bind, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name; the first one that comes back null ends the
      // search, so the error names only that view even when later ones are also absent.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      AppCompatButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      AppCompatButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.donothavetxt;
      TextView donothavetxt = ViewBindings.findChildViewById(rootView, id);
      if (donothavetxt == null) {
        break missingId;
      }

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

      id = R.id.facebookbtn;
      // The lookup's generic return is cast on assignment, so a view with this id that is not a
      // LoginButton throws ClassCastException here rather than returning null.
      LoginButton facebookbtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookbtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.textPleaseLogin;
      TextView textPleaseLogin = ViewBindings.findChildViewById(rootView, id);
      if (textPleaseLogin == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, background, btnFacebook,
          btnForgot, btnGoogle, btnLogin, btnRegister, btnSkip, donothavetxt, emailEt, emailLayout,
          facebookbtn, passwordEt, passwordLayout, textOr, textPleaseLogin);
    }
    // getResourceName turns the int id into a readable name of the form package:id/btnSkip, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
