/*
 * Binds the dialog_lock_video layout, exposing nine views found below its ConstraintLayout root,
 * including several custom gradient views and a nested ConstraintLayout. inflate produces the view
 * tree and delegates to bind. bind resolves each id in the order the fields are declared and
 * constructs the binding only after all nine are present. A missing view raises
 * NullPointerException with that view's resource name, so an instance never carries a null field.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.AliMaMaTextView;
import com.ju.wuba.video.browser.ui.view.GradientBgTextView;
import com.ju.wuba.video.browser.ui.view.GradientImageView;

public final class DialogLockVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientImageView bg;

  /**
   * A nested container. Views inside it can still be bound as separate fields, because each lookup
   * searches the whole tree below the root.
   */
  @NonNull
  public final ConstraintLayout clLockContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same type as tvLockAd. The two differ only by id, iv_lock_ad and tv_lock_ad, so swapping those
   * ids in the layout puts each view in the other's field without any error.
   */
  @NonNull
  public final GradientBgTextView ivLockAd;

  @NonNull
  public final ImageView ivLockAdIcon;

  @NonNull
  public final AppCompatImageView ivLookVideoBlur;

  @NonNull
  public final GradientBgTextView tvLockAd;

  @NonNull
  public final AppCompatTextView tvLockDesc;

  @NonNull
  public final AliMaMaTextView tvLockTitle;

  private DialogLockVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientImageView bg, @NonNull ConstraintLayout clLockContent,
      @NonNull ImageView ivClose, @NonNull GradientBgTextView ivLockAd,
      @NonNull ImageView ivLockAdIcon, @NonNull AppCompatImageView ivLookVideoBlur,
      @NonNull GradientBgTextView tvLockAd, @NonNull AppCompatTextView tvLockDesc,
      @NonNull AliMaMaTextView tvLockTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.clLockContent = clLockContent;
    this.ivClose = ivClose;
    this.ivLockAd = ivLockAd;
    this.ivLockAdIcon = ivLockAdIcon;
    this.ivLookVideoBlur = ivLookVideoBlur;
    this.tvLockAd = tvLockAd;
    this.tvLockDesc = tvLockDesc;
    this.tvLockTitle = tvLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. The root is attached here only when asked, so
    // the return value is always the inflated root.
    View root = inflater.inflate(R.layout.dialog_lock_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockVideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break carries the id that failed.
      id = R.id.bg;
      GradientImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl_lock_content;
      ConstraintLayout clLockContent = ViewBindings.findChildViewById(rootView, id);
      if (clLockContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lock_ad;
      // The GradientBgTextView cast happens at this assignment, so a view of the wrong type throws
      // ClassCastException before the null check runs.
      GradientBgTextView ivLockAd = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAd == null) {
        break missingId;
      }

      id = R.id.iv_lock_ad_icon;
      ImageView ivLockAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAdIcon == null) {
        break missingId;
      }

      id = R.id.iv_look_video_blur;
      AppCompatImageView ivLookVideoBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivLookVideoBlur == null) {
        break missingId;
      }

      id = R.id.tv_lock_ad;
      GradientBgTextView tvLockAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAd == null) {
        break missingId;
      }

      id = R.id.tv_lock_desc;
      AppCompatTextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      AliMaMaTextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new DialogLockVideoBinding((ConstraintLayout) rootView, bg, clLockContent, ivClose,
          ivLockAd, ivLockAdIcon, ivLookVideoBlur, tvLockAd, tvLockDesc, tvLockTitle);
    }
    // Example: if iv_close is missing, bg and cl_lock_content have already been found, the
    // remaining six are never looked up, and the message ends with the full resource name of
    // iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
