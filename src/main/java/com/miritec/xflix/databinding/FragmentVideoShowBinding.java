/*
 * Turns the inflated fragment_video_show layout into one object with a typed, final field for each
 * view it needs, so callers need no findViewById calls or casts. Both inflate methods inflate the
 * layout and pass its root to bind, which also works on a root inflated elsewhere. bind looks up
 * each required view by id beneath the root. Once all are found, it calls the private constructor,
 * which only stores them. If any lookup fails, no instance is made and bind throws a
 * NullPointerException naming the first missing id, so a caller never sees a partly filled
 * binding.
 */
package com.miritec.xflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.miritec.xflix.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Holds no state beyond these final references, and bind is the only place that creates instances.
 * A live binding therefore has every field filled in a single pass, and the fields never change
 * afterwards.
 */
public final class FragmentVideoShowBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind stores the same object here and in
   * layoutScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnComment;

  @NonNull
  public final TextView btnCommentsHide;

  @NonNull
  public final ImageView btnLove;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView btnScreenRotation;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final TextView btnWatchTrailer;

  @NonNull
  public final TextView castText;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final ShapeableImageView commentImage;

  @NonNull
  public final LinearLayout commentTitle;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView customAdBanner;

  @NonNull
  public final PlayerWebView dailyMotionPlayer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  /**
   * Declared as a plain View, so the layout element behind this id may be of any view class, and
   * callers get only View methods without their own cast; normalView, normalView2, normalView3 and
   * separator are typed the same way.
   */
  @NonNull
  public final View detailsView;

  @NonNull
  public final TextView director;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView imdbImage;

  @NonNull
  public final TextView imdbText;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutCommentBox;

  @NonNull
  public final ConstraintLayout layoutEpisodes;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * Not looked up by id like the other fields: bind casts the root view itself into this field, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final ConstraintLayout layoutTvYouMayLike;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final ConstraintLayout layoutYouMayMovie;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final View normalView;

  @NonNull
  public final View normalView2;

  @NonNull
  public final View normalView3;

  @NonNull
  public final WebView otherVideoPlayer;

  @NonNull
  public final RecyclerView recyclerCast;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView recyclerEpisode;

  @NonNull
  public final RecyclerView recyclerYouMayAlsoLike;

  @NonNull
  public final RecyclerView recyclerYouMayAlsoLikeTv;

  @NonNull
  public final AutoCompleteTextView seasonDropdown;

  @NonNull
  public final TextInputLayout seasonLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView showArrow;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Filled from the id video_view, whose spelling differs from the field name; renaming the id in
   * the layout changes the R.id constant that bind reads.
   */
  @NonNull
  public final RelativeLayout videoView;

  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private FragmentVideoShowBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addContainer, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnComment, @NonNull TextView btnCommentsHide,
      @NonNull ImageView btnLove, @NonNull ImageView btnReport,
      @NonNull ImageView btnScreenRotation, @NonNull ImageView btnShare,
      @NonNull AppCompatButton btnSubscribe, @NonNull TextView btnWatchTrailer,
      @NonNull TextView castText, @NonNull EditText commentEt,
      @NonNull ShapeableImageView commentImage, @NonNull LinearLayout commentTitle,
      @NonNull TextView commentsCount, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView customAdBanner, @NonNull PlayerWebView dailyMotionPlayer,
      @NonNull TextView description, @NonNull TextView details, @NonNull View detailsView,
      @NonNull TextView director, @NonNull PlayerView exoPlayer, @NonNull ImageView imdbImage,
      @NonNull TextView imdbText, @NonNull LinearLayout layoutComment,
      @NonNull ConstraintLayout layoutCommentBox, @NonNull ConstraintLayout layoutEpisodes,
      @NonNull LinearLayout layoutPremium, @NonNull LinearLayout layoutRating,
      @NonNull NestedScrollView layoutScrollView, @NonNull ConstraintLayout layoutTvYouMayLike,
      @NonNull LinearLayout layoutVideo, @NonNull ConstraintLayout layoutYouMayMovie,
      @NonNull LinearLayout linearLayout4, @NonNull View normalView, @NonNull View normalView2,
      @NonNull View normalView3, @NonNull WebView otherVideoPlayer,
      @NonNull RecyclerView recyclerCast, @NonNull RecyclerView recyclerComments,
      @NonNull RecyclerView recyclerEpisode, @NonNull RecyclerView recyclerYouMayAlsoLike,
      @NonNull RecyclerView recyclerYouMayAlsoLikeTv, @NonNull AutoCompleteTextView seasonDropdown,
      @NonNull TextInputLayout seasonLayout, @NonNull View separator, @NonNull ImageView showArrow,
      @NonNull TextView showTitle, @NonNull Banner startAppBanner, @NonNull TextView time,
      @NonNull TextView title, @NonNull RelativeLayout videoView,
      @NonNull VimeoPlayerView vimeoPlayer, @NonNull YouTubePlayerView youtubePlayer) {
    // Each argument is matched by position only. A view added to the layout needs a field, a
    // parameter here and an argument in the same slot of the call in bind. Two swapped arguments
    // of the same type would compile and put the wrong view in a field.
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.btnCommentsHide = btnCommentsHide;
    this.btnLove = btnLove;
    this.btnReport = btnReport;
    this.btnScreenRotation = btnScreenRotation;
    this.btnShare = btnShare;
    this.btnSubscribe = btnSubscribe;
    this.btnWatchTrailer = btnWatchTrailer;
    this.castText = castText;
    this.commentEt = commentEt;
    this.commentImage = commentImage;
    this.commentTitle = commentTitle;
    this.commentsCount = commentsCount;
    this.constraintLayout = constraintLayout;
    this.customAdBanner = customAdBanner;
    this.dailyMotionPlayer = dailyMotionPlayer;
    this.description = description;
    this.details = details;
    this.detailsView = detailsView;
    this.director = director;
    this.exoPlayer = exoPlayer;
    this.imdbImage = imdbImage;
    this.imdbText = imdbText;
    this.layoutComment = layoutComment;
    this.layoutCommentBox = layoutCommentBox;
    this.layoutEpisodes = layoutEpisodes;
    this.layoutPremium = layoutPremium;
    this.layoutRating = layoutRating;
    this.layoutScrollView = layoutScrollView;
    this.layoutTvYouMayLike = layoutTvYouMayLike;
    this.layoutVideo = layoutVideo;
    this.layoutYouMayMovie = layoutYouMayMovie;
    this.linearLayout4 = linearLayout4;
    this.normalView = normalView;
    this.normalView2 = normalView2;
    this.normalView3 = normalView3;
    this.otherVideoPlayer = otherVideoPlayer;
    this.recyclerCast = recyclerCast;
    this.recyclerComments = recyclerComments;
    this.recyclerEpisode = recyclerEpisode;
    this.recyclerYouMayAlsoLike = recyclerYouMayAlsoLike;
    this.recyclerYouMayAlsoLikeTv = recyclerYouMayAlsoLikeTv;
    this.seasonDropdown = seasonDropdown;
    this.seasonLayout = seasonLayout;
    this.separator = separator;
    this.showArrow = showArrow;
    this.showTitle = showTitle;
    this.startAppBanner = startAppBanner;
    this.time = time;
    this.title = title;
    this.videoView = videoView;
    this.vimeoPlayer = vimeoPlayer;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, which is what a fragment hands back as its content view;
    // it is the object that inflate may have added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent. Any
    // layout parameters set on the layout's top element are not resolved against a container here,
    // because no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that the
    // inflater returns the layout's own root rather than the parent. Passing parent still lets the
    // inflater build layout parameters that suit that container.
    View root = inflater.inflate(R.layout.fragment_video_show, parent, false);
    // When attachToParent is true, the parent is dereferenced directly here, so a caller passing
    // true must also pass a non-null parent. Adding the root by hand instead of through the
    // inflater keeps root pointing at the NestedScrollView that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was attached, binding uses the same lookup path as a caller that
    // inflated the layout itself and calls bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoShowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // Labeled block used as a single exit for failures: every missing view breaks out to the code
    // after the block, while full success returns from inside it. That keeps one error path
    // instead of a throw after each lookup.
    missingId: {
      // id is set before each lookup and left holding the last id tried. After a break it
      // therefore names the view that was not found, and the code after the block reads it from
      // there.
      id = R.id.addContainer;
      // findChildViewById searches beneath rootView and gives back the view cast to the variable's
      // type. A view that exists under this id but has another class fails with a
      // ClassCastException, not the missing-view error.
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComment;
      AppCompatButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnCommentsHide;
      TextView btnCommentsHide = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentsHide == null) {
        break missingId;
      }

      id = R.id.btnLove;
      ImageView btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnScreenRotation;
      ImageView btnScreenRotation = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenRotation == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnWatchTrailer;
      TextView btnWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      id = R.id.castText;
      TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = R.id.commentEt;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ShapeableImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      LinearLayout commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.customAdBanner;
      ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (customAdBanner == null) {
        break missingId;
      }

      id = R.id.dailyMotionPlayer;
      PlayerWebView dailyMotionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dailyMotionPlayer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsView;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.exoPlayer;
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.imdbImage;
      ImageView imdbImage = ViewBindings.findChildViewById(rootView, id);
      if (imdbImage == null) {
        break missingId;
      }

      id = R.id.imdbText;
      TextView imdbText = ViewBindings.findChildViewById(rootView, id);
      if (imdbText == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutCommentBox;
      ConstraintLayout layoutCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentBox == null) {
        break missingId;
      }

      id = R.id.layoutEpisodes;
      ConstraintLayout layoutEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpisodes == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // The root is taken as is because lookups by id search only beneath it. The cast throws a
      // ClassCastException if the layout root is not a NestedScrollView, and it is reached only
      // when every earlier lookup has succeeded; a missing view before this point yields the
      // NullPointerException instead.
      NestedScrollView layoutScrollView = (NestedScrollView) rootView;

      id = R.id.layoutTvYouMayLike;
      ConstraintLayout layoutTvYouMayLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvYouMayLike == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layoutYouMayMovie;
      ConstraintLayout layoutYouMayMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouMayMovie == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.normalView;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.normalView2;
      View normalView2 = ViewBindings.findChildViewById(rootView, id);
      if (normalView2 == null) {
        break missingId;
      }

      id = R.id.normalView3;
      View normalView3 = ViewBindings.findChildViewById(rootView, id);
      if (normalView3 == null) {
        break missingId;
      }

      id = R.id.otherVideoPlayer;
      WebView otherVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (otherVideoPlayer == null) {
        break missingId;
      }

      id = R.id.recyclerCast;
      RecyclerView recyclerCast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCast == null) {
        break missingId;
      }

      id = R.id.recyclerComments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.recyclerEpisode;
      RecyclerView recyclerEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisode == null) {
        break missingId;
      }

      id = R.id.recyclerYouMayAlsoLike;
      RecyclerView recyclerYouMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYouMayAlsoLike == null) {
        break missingId;
      }

      id = R.id.recyclerYouMayAlsoLikeTv;
      RecyclerView recyclerYouMayAlsoLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYouMayAlsoLikeTv == null) {
        break missingId;
      }

      id = R.id.seasonDropdown;
      AutoCompleteTextView seasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (seasonDropdown == null) {
        break missingId;
      }

      id = R.id.seasonLayout;
      TextInputLayout seasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.showArrow;
      ImageView showArrow = ViewBindings.findChildViewById(rootView, id);
      if (showArrow == null) {
        break missingId;
      }

      id = R.id.showTitle;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Uses the snake_case id video_view, while every other lookup here uses an id spelled like
      // its field.
      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vimeoPlayer;
      VimeoPlayerView vimeoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayer == null) {
        break missingId;
      }

      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null. The
      // root is cast to NestedScrollView again for the rootView parameter; that is the same object
      // already stored in layoutScrollView, so both fields refer to one view.
      return new FragmentVideoShowBinding((NestedScrollView) rootView, addContainer, btnBack,
          btnComment, btnCommentsHide, btnLove, btnReport, btnScreenRotation, btnShare,
          btnSubscribe, btnWatchTrailer, castText, commentEt, commentImage, commentTitle,
          commentsCount, constraintLayout, customAdBanner, dailyMotionPlayer, description, details,
          detailsView, director, exoPlayer, imdbImage, imdbText, layoutComment, layoutCommentBox,
          layoutEpisodes, layoutPremium, layoutRating, layoutScrollView, layoutTvYouMayLike,
          layoutVideo, layoutYouMayMovie, linearLayout4, normalView, normalView2, normalView3,
          otherVideoPlayer, recyclerCast, recyclerComments, recyclerEpisode, recyclerYouMayAlsoLike,
          recyclerYouMayAlsoLikeTv, seasonDropdown, seasonLayout, separator, showArrow, showTitle,
          startAppBanner, time, title, videoView, vimeoPlayer, youtubePlayer);
    }
    // Runs only after a break, with id still set to the failed lookup. getResourceName turns the
    // integer into its full resource name. For example, if btnLove is absent, id was set to
    // R.id.btnLove just before the lookup returned null, and this yields a name ending in
    // id/btnLove.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names only the first missing view in lookup order; views further down are never
    // searched, so other missing ids turn up one at a time on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
