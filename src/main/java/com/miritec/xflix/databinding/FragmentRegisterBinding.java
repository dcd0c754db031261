/*
 * Turns the inflated registration screen into one object with twenty typed, final view fields
 * under a ScrollView root. inflate builds the layout and passes the root to bind, which looks up
 * every id in alphabetical order of name and either returns a full instance or throws naming the
 * first id it could not find. The field types follow the layout, not the names: some fields called
 * buttons are other view classes, so code using them must go by the declared type.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * Holds the views of fragment_register: the name, email, phone, password and confirmation fields
 * with their layouts, the register button, the social buttons, the policy links and the way back
 * to login.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A LinearLayout, not a button, even though the login screen's field of this name is an
   * AppCompatButton; clicks must be handled on this container.
   */
  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final AppCompatButton btnGoogle;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView btnTerms;

  /**
   * Only the layout is bound for the confirmation field; its text box is reached through
   * TextInputLayout.getEditText(), which can return null.
   */
  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * An AppCompatButton here, whereas the login screen's facebookbtn is the SDK's LoginButton, so
   * SDK methods are not available on this field.
   */
  @NonNull
  public final AppCompatButton facebookbtn;

  /**
   * Bound as a LinearLayout container; bind requires it present though the holder may never use
   * it.
   */
  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView textPleaseRegister;

  /**
   * bind requires this TextView like every other field, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind with all twenty views already found and non-null.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnFacebook,
      @NonNull AppCompatButton btnGoogle, @NonNull TextView btnLogin,
      @NonNull TextView btnPrivacyPolicy, @NonNull AppCompatButton btnRegister,
      @NonNull TextView btnTerms, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailLayout,
      @NonNull AppCompatButton facebookbtn, @NonNull LinearLayout layoutLogin,
      @NonNull ImageView logo, @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneEt,
      @NonNull TextInputLayout phoneLayout, @NonNull TextView textPleaseRegister,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRegister = btnRegister;
    this.btnTerms = btnTerms;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.facebookbtn = facebookbtn;
    this.layoutLogin = layoutLogin;
    this.logo = logo;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.textPleaseRegister = textPleaseRegister;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, so callers need no cast to use it as one.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so layout_
    // attributes on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // Inflating with parent but not attaching already gave the root layout params for parent; it
    // is added here once, because adding a view that already has a parent throws
    // IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name; the first null ends the search, so the error
      // names btnFacebook if it and later views are all absent.
      id = R.id.btnFacebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      AppCompatButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.confirmPasswordLayout;
      // The lookup's generic return is cast on assignment, so a view with this id that is not a
      // TextInputLayout throws ClassCastException rather than returning null.
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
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
      // This lookup casts to AppCompatButton, so the layout must use that class, or a subclass,
      // for facebookbtn; a LoginButton there would not match.
      AppCompatButton facebookbtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookbtn == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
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

      id = R.id.phoneEt;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.textPleaseRegister;
      TextView textPleaseRegister = ViewBindings.findChildViewById(rootView, id);
      if (textPleaseRegister == null) {
        break missingId;
      }

      id = R.id.textView;
      // Last lookup; reaching the return below means all twenty ids were found under rootView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here.
      return new FragmentRegisterBinding((ScrollView) rootView, btnFacebook, btnGoogle, btnLogin,
          btnPrivacyPolicy, btnRegister, btnTerms, confirmPasswordLayout, emailEt, emailLayout,
          facebookbtn, layoutLogin, logo, nameEt, nameLayout, passwordEt, passwordLayout, phoneEt,
          phoneLayout, textPleaseRegister, textView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/phoneEt, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
