/*
 * Gives typed, final access to the child views of the activity_splash layout, so callers reach
 * them without repeated lookups. Callers either call inflate, which builds the layout and then
 * passes its root to bind, or call bind on a root they already hold. bind looks up seven child IDs
 * in a fixed order and builds the object only when every one is found. The first absent ID ends
 * the search with a NullPointerException naming that resource. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;
import com.ju.wuba.video.browser.ui.view.SplashProgressLayout;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the single method the ViewBinding interface
   * asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivSplashIcon;

  @NonNull
  public final SplashProgressLayout llSplashProgress;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final AlimamaGradientTextView tvSplashBottom;

  @NonNull
  public final AlimamaGradientTextView tvSplashTitle;

  @NonNull
  public final View viewSplashFocus;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView ivSplashIcon,
      @NonNull SplashProgressLayout llSplashProgress, @NonNull FakeStatusView statusBar,
      @NonNull AlimamaGradientTextView tvSplashBottom,
      @NonNull AlimamaGradientTextView tvSplashTitle, @NonNull View viewSplashFocus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivSplashIcon = ivSplashIcon;
    this.llSplashProgress = llSplashProgress;
    this.statusBar = statusBar;
    this.tvSplashBottom = tvSplashBottom;
    this.tvSplashTitle = tvSplashTitle;
    this.viewSplashFocus = viewSplashFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and no layout params from a container are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind receives the layout's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException; a
      // null parent is only usable in the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, so after a break id still holds the ID that
    // failed, and the message below reports it.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivSplashIcon;
      AppCompatImageView ivSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashIcon == null) {
        break missingId;
      }

      id = R.id.llSplashProgress;
      SplashProgressLayout llSplashProgress = ViewBindings.findChildViewById(rootView, id);
      if (llSplashProgress == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvSplashBottom;
      AlimamaGradientTextView tvSplashBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashBottom == null) {
        break missingId;
      }

      id = R.id.tvSplashTitle;
      AlimamaGradientTextView tvSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTitle == null) {
        break missingId;
      }

      id = R.id.viewSplashFocus;
      View viewSplashFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewSplashFocus == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, ivSplashIcon,
          llSplashProgress, statusBar, tvSplashBottom, tvSplashTitle, viewSplashFocus);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
