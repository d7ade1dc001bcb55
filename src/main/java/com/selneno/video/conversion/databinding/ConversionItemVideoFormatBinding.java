/*
 * Binds a list-item layout, a FrameLayout holding one text view, to a typed tvFormat field.
 * inflate() builds the tree and hands it to bind(), which returns the binding or throws if the
 * text view is absent.
 */
package com.selneno.video.conversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selneno.video.conversion.R;

public final class ConversionItemVideoFormatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvFormat;

  /**
   * Private, so instances exist only after bind() has found the text view.
   */
  private ConversionItemVideoFormatBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvFormat) {
    this.rootView = rootView;
    this.tvFormat = tvFormat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversionItemVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversionItemVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it; attachment happens
    // through addView only when requested.
    View root = inflater.inflate(2131558511, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversionItemVideoFormatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means the format text view was missing, and its id
    // is reported below.
    missingId: {
      id = R.id.tv_format;
      AppCompatTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ConversionItemVideoFormatBinding((FrameLayout) rootView, tvFormat);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
