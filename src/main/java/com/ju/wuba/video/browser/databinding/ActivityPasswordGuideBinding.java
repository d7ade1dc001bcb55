/*
 * Holds typed references to the views of the activity_password_guide layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and passes its root to
 * bind; bind can also be called directly on a tree that already exists. bind checks thirteen child
 * ids in a fixed order and stops at the first one that is absent. Only when every view is found
 * does it call the private constructor, so every public field is non-null once an instance exists.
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

public final class ActivityPasswordGuideBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSettingPassword;

  @NonNull
  public final AppCompatImageView ivAfterPassword;

  @NonNull
  public final AppCompatImageView ivBack;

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
   * Private, so instances come only from bind, which has already found every argument in the tree;
   * the constructor only stores the references and does no checks of its own.
   */
  private ActivityPasswordGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSettingPassword, @NonNull AppCompatImageView ivAfterPassword,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBeforePassword,
      @NonNull LinearLayout llFunctionDescription, @NonNull ScrollView nsvContainer,
      @NonNull FakeStatusView status, @NonNull MaterialToolbar toolbarPassword,
      @NonNull AppCompatTextView tvAfterPassword, @NonNull AppCompatTextView tvBeforePassword,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSettingPassword,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flSettingPassword = flSettingPassword;
    this.ivAfterPassword = ivAfterPassword;
    this.ivBack = ivBack;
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
   * Satisfies ViewBinding; the covariant ConstraintLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For use without a parent: nothing is attached, and with a null root the inflater ignores the
   * root element's layout_ attributes.
   */
  @NonNull
  public static ActivityPasswordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_password_guide, parent, false);
    // When attachToParent is true, parent must be non-null; for example, inflate(inflater, null,
    // true) throws NullPointerException at addView after the tree has already been built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup below sets id first, then breaks out of this block if the view is absent, so the
    // return is reached only when all thirteen views were found. findChildViewById searches the
    // root's descendants, not the root itself.
    missingId: {
      id = R.id.fl_setting_password;
      // The typed local takes findChildViewById's generic result, so a view of another class under
      // this id throws ClassCastException at this assignment instead of being reported as missing.
      FrameLayout flSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (flSettingPassword == null) {
        break missingId;
      }

      id = R.id.ivAfterPassword;
      AppCompatImageView ivAfterPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBeforePassword;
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

      id = R.id.toolbarPassword;
      MaterialToolbar toolbarPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPassword == null) {
        break missingId;
      }

      id = R.id.tvAfterPassword;
      AppCompatTextView tvAfterPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPassword == null) {
        break missingId;
      }

      id = R.id.tvBeforePassword;
      AppCompatTextView tvBeforePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePassword == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_setting_password;
      AppCompatTextView tvSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ActivityPasswordGuideBinding((ConstraintLayout) rootView, flSettingPassword,
          ivAfterPassword, ivBack, ivBeforePassword, llFunctionDescription, nsvContainer, status,
          toolbarPassword, tvAfterPassword, tvBeforePassword, tvDescription, tvSettingPassword,
          tvTitle);
    }
    // Turns the failing id into its resource name for the message. For example, if ivBack is
    // absent, the chain stops at the third lookup and the message names the ivBack resource, so
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
