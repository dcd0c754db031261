/*
 * Turns the inflated set-new-password screen into one object with a typed, final field for each of
 * its five views. inflate builds the layout and passes its root to bind, which looks each id up in
 * order and returns a complete instance or throws naming the first id not found. bind can also be
 * called on its own with a root that was inflated elsewhere.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miritec.xflix.R;

/**
 * Holds the views of fragment_new_pass: the new password and its confirmation with their layouts,
 * and the button that submits them.
 */
public final class FragmentNewPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The confirmation entry, paired with conPassLayout below; passwordEt and passwordLayout form
   * the other pair.
   */
  @NonNull
  public final TextInputEditText conPassEt;

  @NonNull
  public final TextInputLayout conPassLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The submit button; the binding only exposes it, click handling is set by whoever holds the
   * binding.
   */
  @NonNull
  public final AppCompatButton setPassBtn;

  /**
   * Private, so bind is the only way to create an instance, and each view passed in has been
   * checked there.
   */
  private FragmentNewPassBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText conPassEt, @NonNull TextInputLayout conPassLayout,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatButton setPassBtn) {
    this.rootView = rootView;
    this.conPassEt = conPassEt;
    this.conPassLayout = conPassLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.setPassBtn = setPassBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast to use it as one.
    return rootView;
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
    // Inflating with parent but without attaching already gave the root layout params for parent;
    // the single addView here joins them, since adding a view that already has a parent throws
    // IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are looked up in this fixed order, so when several are missing the error names the
      // earliest, starting with conPassEt.
      id = R.id.conPassEt;
      TextInputEditText conPassEt = ViewBindings.findChildViewById(rootView, id);
      if (conPassEt == null) {
        break missingId;
      }

      id = R.id.conPassLayout;
      TextInputLayout conPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (conPassLayout == null) {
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

      id = R.id.setPassBtn;
      AppCompatButton setPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPassBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentNewPassBinding((LinearLayout) rootView, conPassEt, conPassLayout,
          passwordEt, passwordLayout, setPassBtn);
    }
    // getResourceName maps the int id to a readable name of the form package:id/setPassBtn, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
