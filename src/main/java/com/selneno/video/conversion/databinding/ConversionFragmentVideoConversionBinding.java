/*
 * Binds the video conversion screen layout to twelve typed views: three container layouts, two
 * image views, a RecyclerView, a FakeStatusView, a Toolbar and four text views. inflate() builds
 * the tree and passes it to bind(), and bind() can also wrap a root that already exists. bind()
 * checks children one at a time in declaration order and stops at the first absent one, so a
 * returned instance has no null field. Only the root is private, exposed through getRoot() as a
 * ConstraintLayout.
 */
package com.selneno.video.conversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;
import com.selneno.video.conversion.R;

public final class ConversionFragmentVideoConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flEmptyStatus;

  @NonNull
  public final FrameLayout flImportVideo;

  @NonNull
  public final FrameLayout flVideoStatus;

  @NonNull
  public final AppCompatImageView ivVideoClean;

  @NonNull
  public final ShapeableImageView ivVideoPreview;

  @NonNull
  public final RecyclerView rvFormatList;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvChooseFormat;

  @NonNull
  public final AppCompatTextView tvImport;

  @NonNull
  public final AppCompatTextView tvPreview;

  @NonNull
  public final AppCompatTextView tvVideoName;

  /**
   * Private, so every instance passes through bind() and its checks for all twelve views.
   */
  private ConversionFragmentVideoConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flEmptyStatus, @NonNull FrameLayout flImportVideo,
      @NonNull FrameLayout flVideoStatus, @NonNull AppCompatImageView ivVideoClean,
      @NonNull ShapeableImageView ivVideoPreview, @NonNull RecyclerView rvFormatList,
      @NonNull FakeStatusView statusBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvChooseFormat, @NonNull AppCompatTextView tvImport,
      @NonNull AppCompatTextView tvPreview, @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.flEmptyStatus = flEmptyStatus;
    this.flImportVideo = flImportVideo;
    this.flVideoStatus = flVideoStatus;
    this.ivVideoClean = ivVideoClean;
    this.ivVideoPreview = ivVideoPreview;
    this.rvFormatList = rvFormatList;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvChooseFormat = tvChooseFormat;
    this.tvImport = tvImport;
    this.tvPreview = tvPreview;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversionFragmentVideoConversionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversionFragmentVideoConversionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachment stays off; addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(2131558510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversionFragmentVideoConversionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break exits with the id of the first child that was not
    // found, and later children are not searched.
    missingId: {
      id = R.id.fl_empty_status;
      // The assignment casts to the declared type, so a child of another class under this id
      // throws ClassCastException.
      LinearLayout flEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyStatus == null) {
        break missingId;
      }

      id = R.id.fl_import_video;
      FrameLayout flImportVideo = ViewBindings.findChildViewById(rootView, id);
      if (flImportVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_status;
      FrameLayout flVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (flVideoStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_clean;
      AppCompatImageView ivVideoClean = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClean == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      ShapeableImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.rv_format_list;
      RecyclerView rvFormatList = ViewBindings.findChildViewById(rootView, id);
      if (rvFormatList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The status bar child must be the FakeStatusView type from the base library package, or the
      // assignment cast fails.
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_format;
      AppCompatTextView tvChooseFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFormat == null) {
        break missingId;
      }

      id = R.id.tv_import;
      AppCompatTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; reaching this line means all twelve
      // lookups succeeded.
      return new ConversionFragmentVideoConversionBinding((ConstraintLayout) rootView, flEmptyStatus,
          flImportVideo, flVideoStatus, ivVideoClean, ivVideoPreview, rvFormatList, statusBar,
          toolbar, tvChooseFormat, tvImport, tvPreview, tvVideoName);
    }
    // Only reached through a break; the resource name of the missing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
