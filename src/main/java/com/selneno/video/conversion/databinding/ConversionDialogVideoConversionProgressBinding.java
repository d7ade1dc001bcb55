/*
 * Binds a layout with a FrameLayout root to a close image, a progress bar and a title text view.
 * inflate() creates the view tree and hands it to bind(). bind() finds each required child and
 * either returns the filled binding or throws, naming the first child it could not find.
 */
package com.selneno.video.conversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selneno.video.conversion.R;

public final class ConversionDialogVideoConversionProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivConvertClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  /**
   * Private, so the only way to get an instance is through bind(), after all three views were
   * found.
   */
  private ConversionDialogVideoConversionProgressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivConvertClose, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvProgressTitle) {
    this.rootView = rootView;
    this.ivConvertClose = ivConvertClose;
    this.progressBar = progressBar;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversionDialogVideoConversionProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversionDialogVideoConversionProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to obtain layout parameters; the view joins the parent through
    // addView when attachToParent is true.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversionDialogVideoConversionProgressBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break out of this labeled block carries
    // the id of the missing child to the error below.
    missingId: {
      id = R.id.iv_convert_close;
      AppCompatImageView ivConvertClose = ViewBindings.findChildViewById(rootView, id);
      if (ivConvertClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The found view is cast to the declared type on assignment, so a child of a different class
      // under this id throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new ConversionDialogVideoConversionProgressBinding((FrameLayout) rootView,
          ivConvertClose, progressBar, tvProgressTitle);
    }
    // Only reached through a break; the message holds the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
