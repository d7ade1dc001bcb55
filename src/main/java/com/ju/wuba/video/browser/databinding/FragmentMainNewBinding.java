/*
 * Wraps the views of the fragment_main_new layout in one object, so callers reach each one through
 * a typed field instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, which pass the new root to bind, or call bind on a view that already holds that
 * layout. bind looks up every listed child ID in a fixed order and hands them to the private
 * constructor, which stores them in final fields, but only when every ID is present. If any ID is
 * absent, the first one missing ends the process with a NullPointerException that names it. After
 * construction the object holds no mutable state.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.mockabs.MockAdsNativeView;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;
import com.ju.wuba.video.browser.ui.view.GradientTextView;
import com.ju.wuba.video.browser.ui.view.NetdiskOrTubeEntranceView;
import com.ju.wuba.video.browser.ui.view.RotateLoadingView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from; another tree needs its own inflate or bind call.
 */
public final class FragmentMainNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final CardView adFrameContainerTop;

  @NonNull
  public final FrameLayout adFrameTop;

  @NonNull
  public final NetdiskOrTubeEntranceView clEntranceNetdiskOrTube;

  @NonNull
  public final ConstraintLayout clExtractBottom;

  @NonNull
  public final ConstraintLayout clExtractTop;

  @NonNull
  public final ConstraintLayout clMainWallpaper;

  @NonNull
  public final CardView cvWallpaper;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flMainVipApply;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivExtractArrowBottom;

  @NonNull
  public final AppCompatImageView ivExtractArrowTop;

  @NonNull
  public final AppCompatImageView ivExtractResouce;

  @NonNull
  public final AppCompatImageView ivExtractResouceBottom;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final AppCompatImageView ivSearchBaidu;

  @NonNull
  public final AppCompatImageView ivSpecialTitle;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final LinearLayout llBrowserBanner;

  @NonNull
  public final LinearLayout llExtractDesc;

  @NonNull
  public final LinearLayout llExtractDescBottom;

  /**
   * Declared as a FrameLayout despite its prefix, matching the type used in bind, so only
   * FrameLayout and ViewGroup methods are available through this field.
   */
  @NonNull
  public final FrameLayout llLockAnim;

  @NonNull
  public final LottieAnimationView lottieTransition;

  /**
   * Holds the view found under the ID mock_ad_native_frame. The field name does not follow that
   * ID, so search by the ID when tracing this view in the layout file.
   */
  @NonNull
  public final MockAdsNativeView galroNexNativeFrame;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RotateLoadingView rotateLoadingView;

  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final RecyclerView rvMainWallpaper;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final ConstraintLayout searchMainLayout;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final AppCompatTextView tvHeroDesc;

  @NonNull
  public final AppCompatTextView tvHeroEyebrow;

  @NonNull
  public final AppCompatTextView tvHeroTitle;

  /**
   * Typed as a plain TextView rather than AppCompatTextView like its neighbours, so only the
   * TextView API is exposed through this field.
   */
  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final AppCompatTextView tvMainVipTip;

  @NonNull
  public final AlimamaGradientTextView tvSpecialTitleTwo;

  @NonNull
  public final GradientTextView tvUnlockEight;

  @NonNull
  public final AppCompatTextView tvWallpaperTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type, such as
   * several FrameLayouts, AppCompatImageViews and AppCompatTextViews. Because of that, the
   * argument order in bind must match this parameter order exactly: swapping two same-typed
   * arguments would still compile but would wire the wrong views to the fields.
   */
  private FragmentMainNewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull CardView adFrameContainer, @NonNull CardView adFrameContainerTop,
      @NonNull FrameLayout adFrameTop, @NonNull NetdiskOrTubeEntranceView clEntranceNetdiskOrTube,
      @NonNull ConstraintLayout clExtractBottom, @NonNull ConstraintLayout clExtractTop,
      @NonNull ConstraintLayout clMainWallpaper, @NonNull CardView cvWallpaper,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flMainVipApply,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivExtractArrowBottom,
      @NonNull AppCompatImageView ivExtractArrowTop, @NonNull AppCompatImageView ivExtractResouce,
      @NonNull AppCompatImageView ivExtractResouceBottom, @NonNull AppCompatImageView ivMainBg,
      @NonNull AppCompatImageView ivSearchBaidu, @NonNull AppCompatImageView ivSpecialTitle,
      @NonNull AppCompatImageView ivStar, @NonNull LinearLayout llBrowserBanner,
      @NonNull LinearLayout llExtractDesc, @NonNull LinearLayout llExtractDescBottom,
      @NonNull FrameLayout llLockAnim, @NonNull LottieAnimationView lottieTransition,
      @NonNull MockAdsNativeView galroNexNativeFrame, @NonNull NestedScrollView nsvContainer,
      @NonNull RotateLoadingView rotateLoadingView, @NonNull RecyclerView rvBottomList,
      @NonNull RecyclerView rvMainWallpaper, @NonNull RecyclerView rvTopList,
      @NonNull ConstraintLayout searchMainLayout, @NonNull FakeStatusView statusBar,
      @NonNull AppCompatTextView tvHeroDesc, @NonNull AppCompatTextView tvHeroEyebrow,
      @NonNull AppCompatTextView tvHeroTitle, @NonNull TextView tvLoading,
      @NonNull AppCompatTextView tvMainVipTip, @NonNull AlimamaGradientTextView tvSpecialTitleTwo,
      @NonNull GradientTextView tvUnlockEight, @NonNull AppCompatTextView tvWallpaperTitle) {
    // No checks happen here; the non-null guarantee on every field comes from bind rejecting any
    // missing view before it calls this constructor.
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.adFrameContainerTop = adFrameContainerTop;
    this.adFrameTop = adFrameTop;
    this.clEntranceNetdiskOrTube = clEntranceNetdiskOrTube;
    this.clExtractBottom = clExtractBottom;
    this.clExtractTop = clExtractTop;
    this.clMainWallpaper = clMainWallpaper;
    this.cvWallpaper = cvWallpaper;
    this.flLoading = flLoading;
    this.flMainVipApply = flMainVipApply;
    this.ivArrow = ivArrow;
    this.ivExtractArrowBottom = ivExtractArrowBottom;
    this.ivExtractArrowTop = ivExtractArrowTop;
    this.ivExtractResouce = ivExtractResouce;
    this.ivExtractResouceBottom = ivExtractResouceBottom;
    this.ivMainBg = ivMainBg;
    this.ivSearchBaidu = ivSearchBaidu;
    this.ivSpecialTitle = ivSpecialTitle;
    this.ivStar = ivStar;
    this.llBrowserBanner = llBrowserBanner;
    this.llExtractDesc = llExtractDesc;
    this.llExtractDescBottom = llExtractDescBottom;
    this.llLockAnim = llLockAnim;
    this.lottieTransition = lottieTransition;
    this.galroNexNativeFrame = galroNexNativeFrame;
    this.nsvContainer = nsvContainer;
    this.rotateLoadingView = rotateLoadingView;
    this.rvBottomList = rvBottomList;
    this.rvMainWallpaper = rvMainWallpaper;
    this.rvTopList = rvTopList;
    this.searchMainLayout = searchMainLayout;
    this.statusBar = statusBar;
    this.tvHeroDesc = tvHeroDesc;
    this.tvHeroEyebrow = tvHeroEyebrow;
    this.tvHeroTitle = tvHeroTitle;
    this.tvLoading = tvLoading;
    this.tvMainVipTip = tvMainVipTip;
    this.tvSpecialTitleTwo = tvSpecialTitleTwo;
    this.tvUnlockEight = tvUnlockEight;
    this.tvWallpaperTitle = tvWallpaperTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout and returns the same root
   * object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing the
    // parent still lets LayoutInflater build layout params for it. The value returned is the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_main_new, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups as an externally supplied view, so the
    // missing-view rules of bind apply here too.
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID that
    // failed and the error message below can name it.
    int id;
    // Each lookup first stores its ID in id and breaks out of this block on a null result. The
    // order of the lookups therefore decides which ID gets reported when several are missing at
    // once.
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches the descendants of rootView and returns a result typed to the
      // receiving variable. A view found with an incompatible class fails with a
      // ClassCastException here, not with the missing-ID error.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        // Skips all remaining lookups and the constructor call, jumping straight to the exception
        // after the block with id still set to ad_frame.
        break missingId;
      }

      id = R.id.ad_frame_container;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.ad_frame_container_top;
      CardView adFrameContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerTop == null) {
        break missingId;
      }

      id = R.id.ad_frame_top;
      FrameLayout adFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (adFrameTop == null) {
        break missingId;
      }

      id = R.id.cl_entrance_netdisk_or_tube;
      NetdiskOrTubeEntranceView clEntranceNetdiskOrTube = ViewBindings.findChildViewById(rootView, id);
      if (clEntranceNetdiskOrTube == null) {
        break missingId;
      }

      id = R.id.cl_extract_bottom;
      ConstraintLayout clExtractBottom = ViewBindings.findChildViewById(rootView, id);
      if (clExtractBottom == null) {
        break missingId;
      }

      id = R.id.cl_extract_top;
      ConstraintLayout clExtractTop = ViewBindings.findChildViewById(rootView, id);
      if (clExtractTop == null) {
        break missingId;
      }

      id = R.id.cl_main_wallpaper;
      ConstraintLayout clMainWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (clMainWallpaper == null) {
        break missingId;
      }

      id = R.id.cv_wallpaper;
      CardView cvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (cvWallpaper == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_main_vip_apply;
      FrameLayout flMainVipApply = ViewBindings.findChildViewById(rootView, id);
      if (flMainVipApply == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_extract_arrow_bottom;
      AppCompatImageView ivExtractArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_extract_arrow_top;
      AppCompatImageView ivExtractArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_extract_resouce;
      AppCompatImageView ivExtractResouce = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractResouce == null) {
        break missingId;
      }

      id = R.id.iv_extract_resouce_bottom;
      AppCompatImageView ivExtractResouceBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractResouceBottom == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      AppCompatImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.iv_search_baidu;
      AppCompatImageView ivSearchBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBaidu == null) {
        break missingId;
      }

      id = R.id.iv_special_title;
      AppCompatImageView ivSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialTitle == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_browser_banner;
      LinearLayout llBrowserBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserBanner == null) {
        break missingId;
      }

      id = R.id.ll_extract_desc;
      LinearLayout llExtractDesc = ViewBindings.findChildViewById(rootView, id);
      if (llExtractDesc == null) {
        break missingId;
      }

      id = R.id.ll_extract_desc_bottom;
      LinearLayout llExtractDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (llExtractDescBottom == null) {
        break missingId;
      }

      id = R.id.ll_lock_anim;
      FrameLayout llLockAnim = ViewBindings.findChildViewById(rootView, id);
      if (llLockAnim == null) {
        break missingId;
      }

      id = R.id.lottie_transition;
      LottieAnimationView lottieTransition = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransition == null) {
        break missingId;
      }

      // Looks up mock_ad_native_frame but stores the result under the name galroNexNativeFrame,
      // which is the name the constructor and callers use.
      id = R.id.mock_ad_native_frame;
      MockAdsNativeView galroNexNativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (galroNexNativeFrame == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rotate_loading_view;
      RotateLoadingView rotateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_bottom_list;
      RecyclerView rvBottomList = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomList == null) {
        break missingId;
      }

      id = R.id.rv_main_wallpaper;
      RecyclerView rvMainWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvMainWallpaper == null) {
        break missingId;
      }

      id = R.id.rv_top_list;
      RecyclerView rvTopList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopList == null) {
        break missingId;
      }

      id = R.id.search_main_layout;
      ConstraintLayout searchMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMainLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_hero_desc;
      AppCompatTextView tvHeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDesc == null) {
        break missingId;
      }

      id = R.id.tv_hero_eyebrow;
      AppCompatTextView tvHeroEyebrow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroEyebrow == null) {
        break missingId;
      }

      id = R.id.tv_hero_title;
      AppCompatTextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_main_vip_tip;
      AppCompatTextView tvMainVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVipTip == null) {
        break missingId;
      }

      id = R.id.tv_special_title_two;
      AlimamaGradientTextView tvSpecialTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_eight;
      GradientTextView tvUnlockEight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockEight == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means all forty-one child IDs were
      // found.
      id = R.id.tv_wallpaper_title;
      AppCompatTextView tvWallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperTitle == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout. Any other class throws a
      // ClassCastException only after all children were found. Arguments follow the constructor's
      // parameter order one for one.
      return new FragmentMainNewBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          adFrameContainerTop, adFrameTop, clEntranceNetdiskOrTube, clExtractBottom, clExtractTop,
          clMainWallpaper, cvWallpaper, flLoading, flMainVipApply, ivArrow, ivExtractArrowBottom,
          ivExtractArrowTop, ivExtractResouce, ivExtractResouceBottom, ivMainBg, ivSearchBaidu,
          ivSpecialTitle, ivStar, llBrowserBanner, llExtractDesc, llExtractDescBottom, llLockAnim,
          lottieTransition, galroNexNativeFrame, nsvContainer, rotateLoadingView, rvBottomList,
          rvMainWallpaper, rvTopList, searchMainLayout, statusBar, tvHeroDesc, tvHeroEyebrow,
          tvHeroTitle, tvLoading, tvMainVipTip, tvSpecialTitleTwo, tvUnlockEight,
          tvWallpaperTitle);
    }
    // Reached only through a break, so id holds the first ID whose view was absent.
    // getResourceName turns it into a string of the form package:id/name, for example ending in
    // id/ad_frame when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing immediately with the ID named keeps callers from getting a half-filled binding,
    // since no constructor call ever happens with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
