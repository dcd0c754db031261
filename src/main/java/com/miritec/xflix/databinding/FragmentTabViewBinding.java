/*
 * Holds direct references to the views of the fragment_tab_view layout, whose root is a
 * NestedScrollView. inflate builds R.layout.fragment_tab_view and passes the result to bind, or a
 * caller may call bind on an existing tree. bind looks up thirty-one views by id under the root,
 * in a fixed order, and stops at the first one that is missing. When every lookup succeeds, it
 * hands them all to the private constructor, whose final fields keep them for the life of the
 * instance. Besides platform and AndroidX views, two fields hold library types: a DotsIndicator
 * and a Banner from the Start.io SDK.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miritec.xflix.R;
import com.startapp.sdk.ads.banner.Banner;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentTabViewBinding implements ViewBinding {
  /**
   * The top view of the layout, the same object passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final TextView btnDontMissViewAll;

  @NonNull
  public final TextView btnJustAddViewAll;

  @NonNull
  public final TextView btnPopularViewAll;

  @NonNull
  public final TextView btnTopFeaturedViewAll;

  @NonNull
  public final ImageView customAdBanner;

  /**
   * Declared as plain View, so the lookup that fills it accepts a view of any class under this id.
   * A plain View cannot fail the type check that typed fields can.
   */
  @NonNull
  public final View dontMissVIew;

  /**
   * A separate id from dontMissVIew, looked up on its own, so both ids must exist in the layout.
   */
  @NonNull
  public final View dontMissVIew1;

  /**
   * A library view, so the layout must declare this same class under the dotsIndication id or the
   * lookup's assignment fails.
   */
  @NonNull
  public final DotsIndicator dotsIndication;

  @NonNull
  public final View justAddView;

  @NonNull
  public final LinearLayout layoutDontMiss;

  @NonNull
  public final LinearLayout layoutJustAdd;

  @NonNull
  public final LinearLayout layoutPopularView;

  @NonNull
  public final LinearLayout layoutSuggestedForYou;

  @NonNull
  public final LinearLayout layoutSuggestedForYou2;

  @NonNull
  public final LinearLayout layoutTopFeatured;

  @NonNull
  public final LinearLayout layoutTrendingNow;

  @NonNull
  public final TextView noVideoFound;

  @NonNull
  public final RecyclerView recyclerCategoriesMovie;

  @NonNull
  public final RecyclerView recyclerDontMiss;

  @NonNull
  public final RecyclerView recyclerJustAdd;

  @NonNull
  public final RecyclerView recyclerPopular;

  @NonNull
  public final RecyclerView recyclerPromotion;

  @NonNull
  public final RecyclerView recyclerPromotion2;

  @NonNull
  public final RecyclerView recyclerTopFeatured;

  @NonNull
  public final RecyclerView recyclerTrendingNow;

  /**
   * Held as ViewPager2, so the layout element under the slider id must be a ViewPager2 or a
   * subclass.
   */
  @NonNull
  public final ViewPager2 slider;

  /**
   * A Banner class from the Start.io SDK. Its lookup requires the layout to use that class under
   * the startAppBanner id.
   */
  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final View topFeaturedView;

  @NonNull
  public final View trendingView;

  @NonNull
  public final TextView trendingViewAll;

  /**
   * Private so that instances are built only by bind. The constructor takes the root followed by
   * thirty-one views in the same order as the fields, and bind must pass its locals in exactly
   * that order.
   */
  private FragmentTabViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addContainer, @NonNull TextView btnDontMissViewAll,
      @NonNull TextView btnJustAddViewAll, @NonNull TextView btnPopularViewAll,
      @NonNull TextView btnTopFeaturedViewAll, @NonNull ImageView customAdBanner,
      @NonNull View dontMissVIew, @NonNull View dontMissVIew1,
      @NonNull DotsIndicator dotsIndication, @NonNull View justAddView,
      @NonNull LinearLayout layoutDontMiss, @NonNull LinearLayout layoutJustAdd,
      @NonNull LinearLayout layoutPopularView, @NonNull LinearLayout layoutSuggestedForYou,
      @NonNull LinearLayout layoutSuggestedForYou2, @NonNull LinearLayout layoutTopFeatured,
      @NonNull LinearLayout layoutTrendingNow, @NonNull TextView noVideoFound,
      @NonNull RecyclerView recyclerCategoriesMovie, @NonNull RecyclerView recyclerDontMiss,
      @NonNull RecyclerView recyclerJustAdd, @NonNull RecyclerView recyclerPopular,
      @NonNull RecyclerView recyclerPromotion, @NonNull RecyclerView recyclerPromotion2,
      @NonNull RecyclerView recyclerTopFeatured, @NonNull RecyclerView recyclerTrendingNow,
      @NonNull ViewPager2 slider, @NonNull Banner startAppBanner, @NonNull View topFeaturedView,
      @NonNull View trendingView, @NonNull TextView trendingViewAll) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.btnDontMissViewAll = btnDontMissViewAll;
    this.btnJustAddViewAll = btnJustAddViewAll;
    this.btnPopularViewAll = btnPopularViewAll;
    this.btnTopFeaturedViewAll = btnTopFeaturedViewAll;
    this.customAdBanner = customAdBanner;
    this.dontMissVIew = dontMissVIew;
    this.dontMissVIew1 = dontMissVIew1;
    this.dotsIndication = dotsIndication;
    this.justAddView = justAddView;
    this.layoutDontMiss = layoutDontMiss;
    this.layoutJustAdd = layoutJustAdd;
    this.layoutPopularView = layoutPopularView;
    this.layoutSuggestedForYou = layoutSuggestedForYou;
    this.layoutSuggestedForYou2 = layoutSuggestedForYou2;
    this.layoutTopFeatured = layoutTopFeatured;
    this.layoutTrendingNow = layoutTrendingNow;
    this.noVideoFound = noVideoFound;
    this.recyclerCategoriesMovie = recyclerCategoriesMovie;
    this.recyclerDontMiss = recyclerDontMiss;
    this.recyclerJustAdd = recyclerJustAdd;
    this.recyclerPopular = recyclerPopular;
    this.recyclerPromotion = recyclerPromotion;
    this.recyclerPromotion2 = recyclerPromotion2;
    this.recyclerTopFeatured = recyclerTopFeatured;
    this.recyclerTrendingNow = recyclerTrendingNow;
    this.slider = slider;
    this.startAppBanner = startAppBanner;
    this.topFeaturedView = topFeaturedView;
    this.trendingView = trendingView;
    this.trendingViewAll = trendingViewAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent says, so the inflater returns the layout's root
    // instead of the parent. The parent, if given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_tab_view, parent, false);
    // Attaching happens here, after inflation, which keeps the returned root the layout's own. A
    // true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any failed lookup breaks out to the exception code below. Because id is set
    // before each lookup, it still names the view that was not found.
    missingId: {
      id = R.id.addContainer;
      // The lookup searches beneath rootView. Its generic result is cast to the declared type at
      // this assignment, so a view of the wrong class under this id throws ClassCastException
      // rather than returning null.
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.btnDontMissViewAll;
      TextView btnDontMissViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDontMissViewAll == null) {
        break missingId;
      }

      id = R.id.btnJustAddViewAll;
      TextView btnJustAddViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnJustAddViewAll == null) {
        break missingId;
      }

      id = R.id.btnPopularViewAll;
      TextView btnPopularViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPopularViewAll == null) {
        break missingId;
      }

      id = R.id.btnTopFeaturedViewAll;
      TextView btnTopFeaturedViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTopFeaturedViewAll == null) {
        break missingId;
      }

      id = R.id.customAdBanner;
      ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (customAdBanner == null) {
        break missingId;
      }

      id = R.id.dontMissVIew;
      // The lookup uses R.id.dontMissVIew as written, so renaming that id in the layout requires
      // changing this line and the field together.
      View dontMissVIew = ViewBindings.findChildViewById(rootView, id);
      if (dontMissVIew == null) {
        break missingId;
      }

      id = R.id.dontMissVIew1;
      // Checked separately from the previous lookup. If both ids are missing, only dontMissVIew is
      // reported, since it comes first.
      View dontMissVIew1 = ViewBindings.findChildViewById(rootView, id);
      if (dontMissVIew1 == null) {
        break missingId;
      }

      id = R.id.dotsIndication;
      // The assignment casts the found view to DotsIndicator, so a mismatched class in the layout
      // surfaces here as ClassCastException.
      DotsIndicator dotsIndication = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndication == null) {
        break missingId;
      }

      id = R.id.justAddView;
      View justAddView = ViewBindings.findChildViewById(rootView, id);
      if (justAddView == null) {
        break missingId;
      }

      id = R.id.layoutDontMiss;
      LinearLayout layoutDontMiss = ViewBindings.findChildViewById(rootView, id);
      if (layoutDontMiss == null) {
        break missingId;
      }

      id = R.id.layoutJustAdd;
      LinearLayout layoutJustAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutJustAdd == null) {
        break missingId;
      }

      id = R.id.layoutPopularView;
      LinearLayout layoutPopularView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularView == null) {
        break missingId;
      }

      id = R.id.layoutSuggestedForYou;
      LinearLayout layoutSuggestedForYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestedForYou == null) {
        break missingId;
      }

      id = R.id.layoutSuggestedForYou2;
      LinearLayout layoutSuggestedForYou2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestedForYou2 == null) {
        break missingId;
      }

      id = R.id.layoutTopFeatured;
      LinearLayout layoutTopFeatured = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFeatured == null) {
        break missingId;
      }

      id = R.id.layoutTrendingNow;
      LinearLayout layoutTrendingNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrendingNow == null) {
        break missingId;
      }

      id = R.id.noVideoFound;
      TextView noVideoFound = ViewBindings.findChildViewById(rootView, id);
      if (noVideoFound == null) {
        break missingId;
      }

      id = R.id.recyclerCategoriesMovie;
      // The eight RecyclerView lookups that start here differ only in id. Each one fails the whole
      // bind if its id is absent, even though no view inside this method depends on another.
      RecyclerView recyclerCategoriesMovie = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoriesMovie == null) {
        break missingId;
      }

      id = R.id.recyclerDontMiss;
      RecyclerView recyclerDontMiss = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDontMiss == null) {
        break missingId;
      }

      id = R.id.recyclerJustAdd;
      RecyclerView recyclerJustAdd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJustAdd == null) {
        break missingId;
      }

      id = R.id.recyclerPopular;
      RecyclerView recyclerPopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopular == null) {
        break missingId;
      }

      id = R.id.recyclerPromotion;
      RecyclerView recyclerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromotion == null) {
        break missingId;
      }

      id = R.id.recyclerPromotion2;
      RecyclerView recyclerPromotion2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromotion2 == null) {
        break missingId;
      }

      id = R.id.recyclerTopFeatured;
      RecyclerView recyclerTopFeatured = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopFeatured == null) {
        break missingId;
      }

      id = R.id.recyclerTrendingNow;
      RecyclerView recyclerTrendingNow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrendingNow == null) {
        break missingId;
      }

      id = R.id.slider;
      // If the id exists but the element is not a ViewPager2, the cast at this assignment throws
      // before the null check runs.
      ViewPager2 slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      // The Banner lookup follows the same rule as the others: a missing startAppBanner id ends
      // the bind with the exception below, and no binding is returned.
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.topFeaturedView;
      View topFeaturedView = ViewBindings.findChildViewById(rootView, id);
      if (topFeaturedView == null) {
        break missingId;
      }

      id = R.id.trendingView;
      View trendingView = ViewBindings.findChildViewById(rootView, id);
      if (trendingView == null) {
        break missingId;
      }

      id = R.id.trendingViewAll;
      // Last lookup in the order; reaching the return below means all thirty-one views were found.
      TextView trendingViewAll = ViewBindings.findChildViewById(rootView, id);
      if (trendingViewAll == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView, otherwise it throws
      // ClassCastException. The argument order must match the constructor's parameter list.
      return new FragmentTabViewBinding((NestedScrollView) rootView, addContainer,
          btnDontMissViewAll, btnJustAddViewAll, btnPopularViewAll, btnTopFeaturedViewAll,
          customAdBanner, dontMissVIew, dontMissVIew1, dotsIndication, justAddView,
          layoutDontMiss, layoutJustAdd, layoutPopularView, layoutSuggestedForYou,
          layoutSuggestedForYou2, layoutTopFeatured, layoutTrendingNow, noVideoFound,
          recyclerCategoriesMovie, recyclerDontMiss, recyclerJustAdd, recyclerPopular,
          recyclerPromotion, recyclerPromotion2, recyclerTopFeatured, recyclerTrendingNow, slider,
          startAppBanner, topFeaturedView, trendingView, trendingViewAll);
    }
    // Reached only through a break. It converts the remembered id to its resource name, for
    // example com.miritec.xflix:id/slider when slider is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
