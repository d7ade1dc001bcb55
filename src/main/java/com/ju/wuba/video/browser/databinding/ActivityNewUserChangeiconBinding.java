/*
 * Gives typed access to nine child views of the activity_new_user_changeicon layout and to its
 * ConstraintLayout root. inflate inflates the layout, optionally adds it to a parent, and hands it
 * to bind. bind looks up each child by ID in a fixed order and constructs the binding only once
 * every lookup has returned a view, so each public field of a result is non-null. Some of its IDs
 * (ll_password_tip, status, tv_open_private, tv_password_tip) are the same R.id constants used by
 * ActivityNewUserBinding. Each binding searches only the root it is given, so the shared IDs do
 * not collide.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityNewUserChangeiconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeIcon;

  @NonNull
  public final LinearLayout llPasswordTip;

  /**
   * Typed as ScrollView, so the view under nsv_container must be a ScrollView or a subclass of it.
   * Otherwise, the assignment from findChildViewById throws ClassCastException in bind.
   */
  @NonNull
  public final ScrollView nsvContainer;

  /**
   * A RecyclerView that the binding only references; no adapter is set here.
   */
  @NonNull
  public final RecyclerView rvIconList;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final AppCompatTextView tvNewUserChangeDesc;

  @NonNull
  public final AppCompatTextView tvNewUserChangeTitle;

  @NonNull
  public final AppCompatTextView tvOpenPrivate;

  @NonNull
  public final AppCompatTextView tvPasswordTip;

  /**
   * Only stores references, in the order bind passes them. rootView and clChangeIcon are both
   * ConstraintLayout, and the last four parameters are all AppCompatTextView, so swapping any of
   * these would compile but bind the wrong views.
   */
  private ActivityNewUserChangeiconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeIcon, @NonNull LinearLayout llPasswordTip,
      @NonNull ScrollView nsvContainer, @NonNull RecyclerView rvIconList,
      @NonNull FakeStatusView status, @NonNull AppCompatTextView tvNewUserChangeDesc,
      @NonNull AppCompatTextView tvNewUserChangeTitle, @NonNull AppCompatTextView tvOpenPrivate,
      @NonNull AppCompatTextView tvPasswordTip) {
    this.rootView = rootView;
    this.clChangeIcon = clChangeIcon;
    this.llPasswordTip = llPasswordTip;
    this.nsvContainer = nsvContainer;
    this.rvIconList = rvIconList;
    this.status = status;
    this.tvNewUserChangeDesc = tvNewUserChangeDesc;
    this.tvNewUserChangeTitle = tvNewUserChangeTitle;
    this.tvOpenPrivate = tvOpenPrivate;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserChangeiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the parent only supplies layout parameters,
   * and the root is added explicitly when attachToParent is true. parent must be non-null in that
   * case, because addView is called on it.
   */
  @NonNull
  public static ActivityNewUserChangeiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_user_changeicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserChangeiconBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of the block while id still holds the ID that failed. The
    // lookups run in field order, so clChangeIcon is checked first.
    missingId: {
      id = R.id.cl_change_icon;
      ConstraintLayout clChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (clChangeIcon == null) {
        break missingId;
      }

      id = R.id.ll_password_tip;
      LinearLayout llPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTip == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_icon_list;
      RecyclerView rvIconList = ViewBindings.findChildViewById(rootView, id);
      if (rvIconList == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_new_user_change_desc;
      AppCompatTextView tvNewUserChangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserChangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_user_change_title;
      AppCompatTextView tvNewUserChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_private;
      AppCompatTextView tvOpenPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrivate == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      AppCompatTextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // The children are null-checked but the root is not. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityNewUserChangeiconBinding((ConstraintLayout) rootView, clChangeIcon,
          llPasswordTip, nsvContainer, rvIconList, status, tvNewUserChangeDesc, tvNewUserChangeTitle,
          tvOpenPrivate, tvPasswordTip);
    }
    // For example, if the first four lookups succeed but status is missing, id is R.id.status here
    // and the message ends in id/status. Views further down the list are not checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
