/*
 * Wraps the view_netdisk_or_tube_entrance layout, a ConstraintLayout root holding three content
 * ConstraintLayouts, a banner CardView and six FrameLayouts, as typed fields. Both inflate
 * overloads end in bind, and a caller with an already inflated root can call bind directly. bind
 * resolves the ten children by id in a fixed order and builds the instance only when every one is
 * found, so a constructed binding never holds a null view. The first id that cannot be found stops
 * construction with an exception that names it.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ViewNetdiskOrTubeEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNetdiskOrTubeContentOne;

  @NonNull
  public final ConstraintLayout clNetdiskOrTubeContentThree;

  @NonNull
  public final ConstraintLayout clNetdiskOrTubeContentTwo;

  @NonNull
  public final CardView cvBannerNetdisk;

  @NonNull
  public final FrameLayout flNetdisk;

  @NonNull
  public final FrameLayout flNetdiskThree;

  @NonNull
  public final FrameLayout flNetdiskTwo;

  @NonNull
  public final FrameLayout flTube;

  @NonNull
  public final FrameLayout flTubeThree;

  @NonNull
  public final FrameLayout flTubeTwo;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private ViewNetdiskOrTubeEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNetdiskOrTubeContentOne,
      @NonNull ConstraintLayout clNetdiskOrTubeContentThree,
      @NonNull ConstraintLayout clNetdiskOrTubeContentTwo, @NonNull CardView cvBannerNetdisk,
      @NonNull FrameLayout flNetdisk, @NonNull FrameLayout flNetdiskThree,
      @NonNull FrameLayout flNetdiskTwo, @NonNull FrameLayout flTube,
      @NonNull FrameLayout flTubeThree, @NonNull FrameLayout flTubeTwo) {
    this.rootView = rootView;
    this.clNetdiskOrTubeContentOne = clNetdiskOrTubeContentOne;
    this.clNetdiskOrTubeContentThree = clNetdiskOrTubeContentThree;
    this.clNetdiskOrTubeContentTwo = clNetdiskOrTubeContentTwo;
    this.cvBannerNetdisk = cvBannerNetdisk;
    this.flNetdisk = flNetdisk;
    this.flNetdiskThree = flNetdiskThree;
    this.flNetdiskTwo = flNetdiskTwo;
    this.flTube = flTube;
    this.flTubeThree = flTubeThree;
    this.flTubeTwo = flTubeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetdiskOrTubeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetdiskOrTubeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always false here, so the addView below is the one place the view joins a parent, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_netdisk_or_tube_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding refers to the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewNetdiskOrTubeEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id still holding the failing id, which skips the return
    // and reaches the error path. Reaching the return means all ten views exist.
    missingId: {
      id = R.id.cl_netdisk_or_tube_content_one;
      ConstraintLayout clNetdiskOrTubeContentOne = ViewBindings.findChildViewById(rootView, id);
      if (clNetdiskOrTubeContentOne == null) {
        break missingId;
      }

      id = R.id.cl_netdisk_or_tube_content_three;
      ConstraintLayout clNetdiskOrTubeContentThree = ViewBindings.findChildViewById(rootView, id);
      if (clNetdiskOrTubeContentThree == null) {
        break missingId;
      }

      id = R.id.cl_netdisk_or_tube_content_two;
      ConstraintLayout clNetdiskOrTubeContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (clNetdiskOrTubeContentTwo == null) {
        break missingId;
      }

      id = R.id.cv_banner_netdisk;
      CardView cvBannerNetdisk = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerNetdisk == null) {
        break missingId;
      }

      id = R.id.fl_netdisk;
      FrameLayout flNetdisk = ViewBindings.findChildViewById(rootView, id);
      if (flNetdisk == null) {
        break missingId;
      }

      id = R.id.fl_netdisk_three;
      FrameLayout flNetdiskThree = ViewBindings.findChildViewById(rootView, id);
      if (flNetdiskThree == null) {
        break missingId;
      }

      id = R.id.fl_netdisk_two;
      FrameLayout flNetdiskTwo = ViewBindings.findChildViewById(rootView, id);
      if (flNetdiskTwo == null) {
        break missingId;
      }

      id = R.id.fl_tube;
      FrameLayout flTube = ViewBindings.findChildViewById(rootView, id);
      if (flTube == null) {
        break missingId;
      }

      id = R.id.fl_tube_three;
      FrameLayout flTubeThree = ViewBindings.findChildViewById(rootView, id);
      if (flTubeThree == null) {
        break missingId;
      }

      id = R.id.fl_tube_two;
      FrameLayout flTubeTwo = ViewBindings.findChildViewById(rootView, id);
      if (flTubeTwo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new ViewNetdiskOrTubeEntranceBinding((ConstraintLayout) rootView,
          clNetdiskOrTubeContentOne, clNetdiskOrTubeContentThree, clNetdiskOrTubeContentTwo,
          cvBannerNetdisk, flNetdisk, flNetdiskThree, flNetdiskTwo, flTube, flTubeThree, flTubeTwo);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing banner card is
    // reported by the name cv_banner_netdisk rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException with the resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
