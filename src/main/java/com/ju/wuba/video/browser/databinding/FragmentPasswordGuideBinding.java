/*
 * Wraps the password guide layout so callers reach each of its twelve child views through a typed
 * final field instead of repeated id lookups. Both inflate overloads build the tree from
 * R.layout.fragment_password_guide and hand its root to bind. bind resolves every child by id and
 * only then calls the private constructor, so a returned object never holds a null field. A layout
 * lacking any listed id makes bind throw rather than return a partial binding.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class FragmentPasswordGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the same view it searched, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSettingPassword;

  @NonNull
  public final AppCompatImageView ivAfterPassword;

  @NonNull
  public final AppCompatImageView ivBeforePassword;

  @NonNull
  public final LinearLayout llFunctionDescription;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarPassword;

  @NonNull
  public final AppCompatTextView tvAfterPassword;

  @NonNull
  public final AppCompatTextView tvBeforePassword;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSettingPassword;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it just stores the
   * references it is handed, in the same order bind looked them up.
   */
  private FragmentPasswordGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSettingPassword, @NonNull AppCompatImageView ivAfterPassword,
      @NonNull AppCompatImageView ivBeforePassword, @NonNull LinearLayout llFunctionDescription,
      @NonNull ScrollView nsvContainer, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar toolbarPassword, @NonNull AppCompatTextView tvAfterPassword,
      @NonNull AppCompatTextView tvBeforePassword, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvSettingPassword, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flSettingPassword = flSettingPassword;
    this.ivAfterPassword = ivAfterPassword;
    this.ivBeforePassword = ivBeforePassword;
    this.llFunctionDescription = llFunctionDescription;
    this.nsvContainer = nsvContainer;
    this.status = status;
    this.toolbarPassword = toolbarPassword;
    this.tvAfterPassword = tvAfterPassword;
    this.tvBeforePassword = tvBeforePassword;
    this.tvDescription = tvDescription;
    this.tvSettingPassword = tvSettingPassword;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that was passed to bind, which contains every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot derive layout params for the root from a container, and
   * the new tree is left unattached.
   */
  @NonNull
  public static FragmentPasswordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only lets LayoutInflater build layout params suited to it; attaching is done
   * separately by addView, so bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentPasswordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_guide, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one absent. A root that
   * is not a ConstraintLayout passes the lookups but fails the cast in the return with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentPasswordGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error reports its id.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id still set
    // to the view that was not found. Example: if only tv_title is absent, the eleven earlier
    // lookups succeed, id becomes R.id.tv_title, and its null result breaks out to the error.
    missingId: {
      id = R.id.fl_setting_password;
      FrameLayout flSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (flSettingPassword == null) {
        break missingId;
      }

      id = R.id.iv_after_password;
      AppCompatImageView ivAfterPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterPassword == null) {
        break missingId;
      }

      id = R.id.iv_before_password;
      AppCompatImageView ivBeforePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforePassword == null) {
        break missingId;
      }

      id = R.id.ll_function_description;
      LinearLayout llFunctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionDescription == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_password;
      MaterialToolbar toolbarPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPassword == null) {
        break missingId;
      }

      id = R.id.tv_after_password;
      AppCompatTextView tvAfterPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPassword == null) {
        break missingId;
      }

      id = R.id.tv_before_password;
      AppCompatTextView tvBeforePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePassword == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_setting_password;
      AppCompatTextView tvSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPasswordGuideBinding((ConstraintLayout) rootView, flSettingPassword,
          ivAfterPassword, ivBeforePassword, llFunctionDescription, nsvContainer, status,
          toolbarPassword, tvAfterPassword, tvBeforePassword, tvDescription, tvSettingPassword,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like :id/tv_title. An id these resources do not know would instead raise
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing one of these views must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
