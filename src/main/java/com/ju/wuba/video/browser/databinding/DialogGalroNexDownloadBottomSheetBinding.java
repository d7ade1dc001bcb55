/*
 * Binds the dialog_mock_ad_download_bottom_sheet layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind finds six child views by id and gives them, with the
 * ConstraintLayout root, to the private constructor. Callers then use the public final fields for
 * the views and getRoot for the dialog content. bind either returns a complete binding or throws,
 * so no field of a returned instance is null.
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

import com.ju.wuba.video.browser.R;

public final class DialogGalroNexDownloadBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and final and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMockClose;

  @NonNull
  public final AppCompatImageView ivMockAppIcon;

  @NonNull
  public final AppCompatTextView ivMockTitle;

  @NonNull
  public final AppCompatTextView ivStartDownload;

  @NonNull
  public final AppCompatTextView tvMockAppDetailInfo;

  @NonNull
  public final AppCompatTextView tvMockAppName;

  private DialogGalroNexDownloadBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icMockClose, @NonNull AppCompatImageView ivMockAppIcon,
      @NonNull AppCompatTextView ivMockTitle, @NonNull AppCompatTextView ivStartDownload,
      @NonNull AppCompatTextView tvMockAppDetailInfo, @NonNull AppCompatTextView tvMockAppName) {
    this.rootView = rootView;
    this.icMockClose = icMockClose;
    this.ivMockAppIcon = ivMockAppIcon;
    this.ivMockTitle = ivMockTitle;
    this.ivStartDownload = ivStartDownload;
    this.tvMockAppDetailInfo = tvMockAppDetailInfo;
    this.tvMockAppName = tvMockAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalroNexDownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalroNexDownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the inflater returns the inflated root rather than the parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_mock_ad_download_bottom_sheet, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalroNexDownloadBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ic_mock_close;
      // findChildViewById searches the views below rootView, not rootView itself, so the root
      // cannot satisfy any of these ids.
      AppCompatImageView icMockClose = ViewBindings.findChildViewById(rootView, id);
      if (icMockClose == null) {
        break missingId;
      }

      id = R.id.iv_mock_app_icon;
      AppCompatImageView ivMockAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMockAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_mock_title;
      AppCompatTextView ivMockTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMockTitle == null) {
        break missingId;
      }

      id = R.id.iv_start_download;
      AppCompatTextView ivStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDownload == null) {
        break missingId;
      }

      id = R.id.tv_mock_app_detail_info;
      AppCompatTextView tvMockAppDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMockAppDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_mock_app_name;
      AppCompatTextView tvMockAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvMockAppName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogGalroNexDownloadBottomSheetBinding((ConstraintLayout) rootView, icMockClose,
          ivMockAppIcon, ivMockTitle, ivStartDownload, tvMockAppDetailInfo, tvMockAppName);
    }
    // Converts the numeric id of the first missing view, in lookup order, into its resource name.
    // For example, if iv_mock_title is absent, the close and icon lookups have already succeeded,
    // the three later ids are never searched, and the message names iv_mock_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
