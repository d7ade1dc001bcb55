/*
 * Binds the activity_webview layout, whose root is a LinearLayout, to four typed views: a content
 * FrameLayout, a back image, a toolbar and a title text. inflate resolves the layout and hands its
 * root to bind, which looks the four ids up in order and throws on the first missing one, so every
 * field of a returned instance is non-null.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebContent;

  @NonNull
  public final AppCompatImageView ivWebBack;

  @NonNull
  public final MaterialToolbar toolbarLocationMan;

  @NonNull
  public final AppCompatTextView tvWebTitle;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWebContent,
      @NonNull AppCompatImageView ivWebBack, @NonNull MaterialToolbar toolbarLocationMan,
      @NonNull AppCompatTextView tvWebTitle) {
    this.rootView = rootView;
    this.flWebContent = flWebContent;
    this.ivWebBack = ivWebBack;
    this.toolbarLocationMan = toolbarLocationMan;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView so
    // the result stays the inflated root.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as fl_web_content, iv_web_back, toolbar_location_man, tv_web_title; with both
    // the back image and the title missing, only iv_web_back is reported, because the block is
    // left at the first failure.
    missingId: {
      id = R.id.fl_web_content;
      FrameLayout flWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebContent == null) {
        break missingId;
      }

      id = R.id.iv_web_back;
      AppCompatImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.toolbar_location_man;
      MaterialToolbar toolbarLocationMan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocationMan == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all lookups pass and throws ClassCastException
      // for any other root type.
      return new ActivityWebviewBinding((LinearLayout) rootView, flWebContent, ivWebBack,
          toolbarLocationMan, tvWebTitle);
    }
    // The message names whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
