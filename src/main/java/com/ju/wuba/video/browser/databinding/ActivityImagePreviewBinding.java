/*
 * Binds the activity_image_preview layout, exposing five identified views, including a ViewPager2,
 * alongside the root. inflate produces the tree detached, optionally adds it to the given parent,
 * then hands the root to bind. bind resolves fake, iv_back, toolbar_preview,
 * tv_feedback_position_title and viewpager in that order. A binding is returned only when all five
 * exist; otherwise a NullPointerException names the first absent id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; bind stores the view it was passed after casting
   * it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusView fake;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialToolbar toolbarPreview;

  @NonNull
  public final AppCompatTextView tvFeedbackPositionTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Takes the root first and then the views in field order; bind supplies all of them non-null.
   */
  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusView fake, @NonNull AppCompatImageView ivBack,
      @NonNull MaterialToolbar toolbarPreview, @NonNull AppCompatTextView tvFeedbackPositionTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.fake = fake;
    this.ivBack = ivBack;
    this.toolbarPreview = toolbarPreview;
    this.tvFeedbackPositionTitle = tvFeedbackPositionTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; the root is added with the
      // layout params the inflater generated from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, so the code after it runs only on failure.
    missingId: {
      id = R.id.fake;
      FakeStatusView fake = ViewBindings.findChildViewById(rootView, id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar_preview;
      MaterialToolbar toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }

      id = R.id.tv_feedback_position_title;
      AppCompatTextView tvFeedbackPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackPositionTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, fake, ivBack,
          toolbarPreview, tvFeedbackPositionTitle, viewpager);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in viewpager
    // when that view alone is absent. An id the resources do not know would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
