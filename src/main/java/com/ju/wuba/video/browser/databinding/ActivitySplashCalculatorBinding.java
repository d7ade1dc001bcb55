/*
 * Gives typed access to the five child views of the activity_splash_calculator layout. inflate
 * builds that layout detached, optionally adds it to a parent, and then hands the root to bind.
 * bind resolves each ID in turn and stops at the first one that is absent, reporting that ID by
 * name in a NullPointerException. Only a full set of views yields an instance, because the
 * constructor is private.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;
import com.ju.wuba.video.browser.ui.view.SplashProgressBar;

public final class ActivitySplashCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayout llSplashProgress;

  @NonNull
  public final SplashProgressBar progress;

  @NonNull
  public final FakeStatusView statusBar;

  /**
   * Reached only from bind, so all five view fields are non-null once an instance exists.
   */
  private ActivitySplashCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ShapeableImageView ivIcon,
      @NonNull LinearLayout llSplashProgress, @NonNull SplashProgressBar progress,
      @NonNull FakeStatusView statusBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivIcon = ivIcon;
    this.llSplashProgress = llSplashProgress;
    this.progress = progress;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the value returned to bind is always
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_splash_calculator, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID gets reported when several are absent; here
    // adContainer is checked first and statusBar last.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llSplashProgress;
      LinearLayout llSplashProgress = ViewBindings.findChildViewById(rootView, id);
      if (llSplashProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      SplashProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new ActivitySplashCalculatorBinding((ConstraintLayout) rootView, adContainer, ivIcon,
          llSplashProgress, progress, statusBar);
    }
    // id still holds the value set just before the failed lookup, which is the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
