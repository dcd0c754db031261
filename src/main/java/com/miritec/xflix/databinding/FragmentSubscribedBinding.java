/*
 * Holds direct references to the views of the fragment_subscribed layout, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.fragment_subscribed and hands the new tree to bind, or from calling bind on a tree the
 * caller already has. bind looks up thirteen views by id under the root and requires every one of
 * them. It passes them with the root to the private constructor, whose final fields never change
 * afterwards.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miritec.xflix.R;

public final class FragmentSubscribedBinding implements ViewBinding {
  /**
   * The top view of the layout, the same object passed to bind, reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnGetPremium;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout layoutNotSubscribed;

  @NonNull
  public final LinearLayout layoutSubscribedAlready;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private FragmentSubscribedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnGetPremium, @NonNull TextView description,
      @NonNull TextView duration, @NonNull TextView endDate,
      @NonNull LinearLayout layoutNotSubscribed, @NonNull LinearLayout layoutSubscribedAlready,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView startDate,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetPremium = btnGetPremium;
    this.description = description;
    this.duration = duration;
    this.endDate = endDate;
    this.layoutNotSubscribed = layoutNotSubscribed;
    this.layoutSubscribedAlready = layoutSubscribedAlready;
    this.name = name;
    this.price = price;
    this.startDate = startDate;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true. The parent then only
    // supplies layout parameters, and inflate returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_subscribed, parent, false);
    // With attachToParent true the parent must be non-null, because a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before the lookup, so a break leaves id naming the first
    // missing view in this order. Only that one view is reported, even if several are absent.
    missingId: {
      id = R.id.btnBack;
      // The lookup's result takes the type of the variable it is assigned to. If the layout holds
      // a view of another class under this id, the assignment throws ClassCastException before the
      // null check is reached.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      AppCompatButton btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layoutNotSubscribed;
      LinearLayout layoutNotSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotSubscribed == null) {
        break missingId;
      }

      id = R.id.layoutSubscribedAlready;
      LinearLayout layoutSubscribedAlready = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribedAlready == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentSubscribedBinding((ConstraintLayout) rootView, btnBack, btnGetPremium,
          description, duration, endDate, layoutNotSubscribed, layoutSubscribedAlready, name, price,
          startDate, textView5, textView6, textView9);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message, for example com.miritec.xflix:id/btnBack when btnBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
