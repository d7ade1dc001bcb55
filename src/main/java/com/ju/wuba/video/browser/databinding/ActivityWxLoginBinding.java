/*
 * Binds the activity_wx_login layout: its CoordinatorLayout root, which is also exposed as the
 * background field, plus a login button row, a content ConstraintLayout, a CheckableFrameLayout, a
 * logo image and two text views. inflate hands the inflated root to bind, which takes background
 * from the root itself and finds the other six views by id, throwing on the first one missing.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.CheckableFrameLayout;

public final class ActivityWxLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, so getRoot() and background are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout background;

  @NonNull
  public final LinearLayout btnLoginWechat;

  @NonNull
  public final ConstraintLayout containerLoginContent;

  /**
   * Typed as the app's CheckableFrameLayout; if the view with fl_login_selected is another class,
   * bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final CheckableFrameLayout flLoginSelected;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginPrivate;

  /**
   * rootView and background both come from the same cast in bind, so they arrive as one object.
   */
  private ActivityWxLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout background, @NonNull LinearLayout btnLoginWechat,
      @NonNull ConstraintLayout containerLoginContent, @NonNull CheckableFrameLayout flLoginSelected,
      @NonNull AppCompatImageView ivLoginLogo, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvLoginPrivate) {
    this.rootView = rootView;
    this.background = background;
    this.btnLoginWechat = btnLoginWechat;
    this.containerLoginContent = containerLoginContent;
    this.flLoginSelected = flLoginSelected;
    this.ivLoginLogo = ivLoginLogo;
    this.tvLogin = tvLogin;
    this.tvLoginPrivate = tvLoginPrivate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true; otherwise it only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLoginBinding bind(@NonNull View rootView) {
    int id;
    // The background cast runs before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException before any missing id is checked.
    missingId: {
      // The root view itself is bound as the background view.
      CoordinatorLayout background = (CoordinatorLayout) rootView;

      // Six searched views follow, since background needs no search; e.g. with
      // container_login_content absent, btn_login_wechat passes and that second id is reported.
      id = R.id.btn_login_wechat;
      LinearLayout btnLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.container_login_content;
      ConstraintLayout containerLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (containerLoginContent == null) {
        break missingId;
      }

      id = R.id.fl_login_selected;
      CheckableFrameLayout flLoginSelected = ViewBindings.findChildViewById(rootView, id);
      if (flLoginSelected == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_private;
      AppCompatTextView tvLoginPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivate == null) {
        break missingId;
      }

      // This cast cannot fail here, since the identical cast for background has already succeeded.
      return new ActivityWxLoginBinding((CoordinatorLayout) rootView, background, btnLoginWechat,
          containerLoginContent, flLoginSelected, ivLoginLogo, tvLogin, tvLoginPrivate);
    }
    // Turns the failing numeric id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
