/*
 * Binds the 39 child views of R.layout.fragment_profile under a NestedScrollView root and exposes
 * them as final fields. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks up each id in field order, stops at the first miss and
 * throws a NullPointerException naming it; it builds the binding through the private constructor
 * only after every lookup succeeds. The fields are fixed for the life of the binding, so a caller
 * holds one instance per inflated view tree.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miritec.xflix.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView back;

  /**
   * A RelativeLayout, not a Button, as are most btn fields here; click listeners and state go on
   * the layout itself.
   */
  @NonNull
  public final RelativeLayout btnAboutApp;

  /**
   * A platform Switch, so its checked state is read and set through the CompoundButton methods on
   * this reference.
   */
  @NonNull
  public final Switch btnAllowNotification;

  /**
   * A LinearLayout under a btn id, like btnLogout; only layout methods are available on it.
   */
  @NonNull
  public final LinearLayout btnChangePass;

  @NonNull
  public final RelativeLayout btnCookies;

  @NonNull
  public final RelativeLayout btnDescription;

  @NonNull
  public final ImageView btnEditProfile;

  /**
   * One of several ImageView btn fields that bind looks up between btnEditProfile and btnYoutube.
   */
  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnSetting;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final RelativeLayout btnTerms;

  @NonNull
  public final ImageView btnTwitter;

  @NonNull
  public final RelativeLayout btnUpdateApp;

  @NonNull
  public final RelativeLayout btnWatchHistory;

  @NonNull
  public final ImageView btnYoutube;

  /**
   * R.id.btnrating, with its lower-case r, is the exact id bind searches for; renaming the id in
   * the layout removes that R constant and breaks the build here.
   */
  @NonNull
  public final RelativeLayout btnrating;

  @NonNull
  public final TextView companyMail;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TextView developBy;

  @NonNull
  public final LinearLayout layoutAboutApp;

  @NonNull
  public final LinearLayout layoutLoginToCreateProfile;

  @NonNull
  public final LinearLayout layoutNameEmail;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final RelativeLayout layoutSub;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView passArrow;

  @NonNull
  public final TextView phone;

  /**
   * The only field of a Material type, ShapeableImageView; a plain ImageView under this id would
   * not pass the assignment in bind.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView subDate;

  @NonNull
  public final TextView subNotHave;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subscription;

  /**
   * Parameter order must match both the field assignments and the argument order in bind; with
   * many parameters of the same type, a swapped pair of TextViews or RelativeLayouts still
   * compiles but binds the wrong views.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView appVersion,
      @NonNull ImageView back, @NonNull RelativeLayout btnAboutApp,
      @NonNull Switch btnAllowNotification, @NonNull LinearLayout btnChangePass,
      @NonNull RelativeLayout btnCookies, @NonNull RelativeLayout btnDescription,
      @NonNull ImageView btnEditProfile, @NonNull ImageView btnFacebook,
      @NonNull ImageView btnInstagram, @NonNull LinearLayout btnLogout,
      @NonNull RelativeLayout btnPrivacy, @NonNull RelativeLayout btnSetting,
      @NonNull RelativeLayout btnShare, @NonNull RelativeLayout btnTerms,
      @NonNull ImageView btnTwitter, @NonNull RelativeLayout btnUpdateApp,
      @NonNull RelativeLayout btnWatchHistory, @NonNull ImageView btnYoutube,
      @NonNull RelativeLayout btnrating, @NonNull TextView companyMail,
      @NonNull TextView copyRight, @NonNull TextView developBy,
      @NonNull LinearLayout layoutAboutApp, @NonNull LinearLayout layoutLoginToCreateProfile,
      @NonNull LinearLayout layoutNameEmail, @NonNull RelativeLayout layoutPhone,
      @NonNull LinearLayout layoutSetting, @NonNull RelativeLayout layoutSub,
      @NonNull LinearLayout linearLayout5, @NonNull TextView mail, @NonNull TextView name,
      @NonNull ImageView passArrow, @NonNull TextView phone,
      @NonNull ShapeableImageView profileImage, @NonNull TextView subDate,
      @NonNull TextView subNotHave, @NonNull TextView subTitle, @NonNull TextView subscription) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.back = back;
    this.btnAboutApp = btnAboutApp;
    this.btnAllowNotification = btnAllowNotification;
    this.btnChangePass = btnChangePass;
    this.btnCookies = btnCookies;
    this.btnDescription = btnDescription;
    this.btnEditProfile = btnEditProfile;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnLogout = btnLogout;
    this.btnPrivacy = btnPrivacy;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnTerms = btnTerms;
    this.btnTwitter = btnTwitter;
    this.btnUpdateApp = btnUpdateApp;
    this.btnWatchHistory = btnWatchHistory;
    this.btnYoutube = btnYoutube;
    this.btnrating = btnrating;
    this.companyMail = companyMail;
    this.copyRight = copyRight;
    this.developBy = developBy;
    this.layoutAboutApp = layoutAboutApp;
    this.layoutLoginToCreateProfile = layoutLoginToCreateProfile;
    this.layoutNameEmail = layoutNameEmail;
    this.layoutPhone = layoutPhone;
    this.layoutSetting = layoutSetting;
    this.layoutSub = layoutSub;
    this.linearLayout5 = linearLayout5;
    this.mail = mail;
    this.name = name;
    this.passArrow = passArrow;
    this.phone = phone;
    this.profileImage = profileImage;
    this.subDate = subDate;
    this.subNotHave = subNotHave;
    this.subTitle = subTitle;
    this.subscription = subscription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout lacking any of the 39 ids fails right here, even after
    // the root was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the missing one: if
    // profileImage were absent, the 34 lookups before it succeed, id holds R.id.profileImage, and
    // subDate through subscription are never searched.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAboutApp;
      RelativeLayout btnAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutApp == null) {
        break missingId;
      }

      id = R.id.btnAllowNotification;
      // The assignment casts the found view to Switch, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-id path.
      Switch btnAllowNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowNotification == null) {
        break missingId;
      }

      id = R.id.btnChangePass;
      LinearLayout btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btnCookies;
      RelativeLayout btnCookies = ViewBindings.findChildViewById(rootView, id);
      if (btnCookies == null) {
        break missingId;
      }

      id = R.id.btnDescription;
      RelativeLayout btnDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      RelativeLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      RelativeLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ImageView btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnUpdateApp;
      RelativeLayout btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.btnWatchHistory;
      RelativeLayout btnWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHistory == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      ImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      // Looks up the lower-case R.id.btnrating; its place in this chain decides which id is
      // reported when more than one view is missing.
      id = R.id.btnrating;
      RelativeLayout btnrating = ViewBindings.findChildViewById(rootView, id);
      if (btnrating == null) {
        break missingId;
      }

      id = R.id.companyMail;
      TextView companyMail = ViewBindings.findChildViewById(rootView, id);
      if (companyMail == null) {
        break missingId;
      }

      id = R.id.copyRight;
      TextView copyRight = ViewBindings.findChildViewById(rootView, id);
      if (copyRight == null) {
        break missingId;
      }

      id = R.id.developBy;
      TextView developBy = ViewBindings.findChildViewById(rootView, id);
      if (developBy == null) {
        break missingId;
      }

      id = R.id.layoutAboutApp;
      LinearLayout layoutAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutApp == null) {
        break missingId;
      }

      id = R.id.layoutLoginToCreateProfile;
      LinearLayout layoutLoginToCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginToCreateProfile == null) {
        break missingId;
      }

      id = R.id.layoutNameEmail;
      LinearLayout layoutNameEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameEmail == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutSub;
      RelativeLayout layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passArrow;
      ImageView passArrow = ViewBindings.findChildViewById(rootView, id);
      if (passArrow == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // Assigned as ShapeableImageView; a view of another class found under this id fails the cast
      // here.
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.subDate;
      TextView subDate = ViewBindings.findChildViewById(rootView, id);
      if (subDate == null) {
        break missingId;
      }

      id = R.id.subNotHave;
      TextView subNotHave = ViewBindings.findChildViewById(rootView, id);
      if (subNotHave == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local handed to the constructor below is non-null.
      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all 39 lookups passed, and throws
      // ClassCastException if the root is some other view.
      return new FragmentProfileBinding((NestedScrollView) rootView, appVersion, back,
          btnAboutApp, btnAllowNotification, btnChangePass, btnCookies, btnDescription,
          btnEditProfile, btnFacebook, btnInstagram, btnLogout, btnPrivacy, btnSetting, btnShare,
          btnTerms, btnTwitter, btnUpdateApp, btnWatchHistory, btnYoutube, btnrating, companyMail,
          copyRight, developBy, layoutAboutApp, layoutLoginToCreateProfile, layoutNameEmail,
          layoutPhone, layoutSetting, layoutSub, linearLayout5, mail, name, passArrow, phone,
          profileImage, subDate, subNotHave, subTitle, subscription);
    }
    // getResourceName turns the integer in id back into a readable name, so the message shows
    // which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
