/*
 * Holds typed references to the fourteen child views of the fragment_change_icon layout, whose
 * root is a ConstraintLayout, so callers reach them as fields instead of repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind, or a caller passes an already
 * inflated tree straight to bind. bind looks up every view by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class FragmentChangeIconBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; it is typed
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivCenterIcon;

  @NonNull
  public final AppCompatImageView ivChangeIcon;

  @NonNull
  public final AppCompatImageView ivPicDefault;

  @NonNull
  public final LinearLayout llFunctionDescription;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlChooseIcon;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarChange;

  @NonNull
  public final AppCompatTextView tvChangeIcon;

  @NonNull
  public final AppCompatTextView tvChooseApp;

  @NonNull
  public final AppCompatTextView tvDefaultIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each field
   * holds a non-null reference as its annotation promises.
   */
  private FragmentChangeIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivCenterIcon,
      @NonNull AppCompatImageView ivChangeIcon, @NonNull AppCompatImageView ivPicDefault,
      @NonNull LinearLayout llFunctionDescription, @NonNull ScrollView nsvContainer,
      @NonNull RelativeLayout rlChooseIcon, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar toolbarChange, @NonNull AppCompatTextView tvChangeIcon,
      @NonNull AppCompatTextView tvChooseApp, @NonNull AppCompatTextView tvDefaultIcon,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivCenterIcon = ivCenterIcon;
    this.ivChangeIcon = ivChangeIcon;
    this.ivPicDefault = ivPicDefault;
    this.llFunctionDescription = llFunctionDescription;
    this.nsvContainer = nsvContainer;
    this.rlChooseIcon = rlChooseIcon;
    this.status = status;
    this.toolbarChange = toolbarChange;
    this.tvChangeIcon = tvChangeIcon;
    this.tvChooseApp = tvChooseApp;
    this.tvDefaultIcon = tvDefaultIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no LayoutParams from a parent, so layout_ attributes on the
   * layout's root element are not applied.
   */
  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root view rather than
    // parent, which is the view bind needs; parent is still passed so the root's layout attributes
    // become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_change_icon, parent, false);
    if (attachToParent) {
      // Adding the view afterwards gives the same tree as inflating with attachToRoot true, while
      // root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere; rootView must be a ConstraintLayout, or the cast in
   * the return throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentChangeIconBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a failed lookup id still names that
      // view. Example: if iv_appIcon is found but iv_centerIcon is not, the break leaves id equal
      // to R.id.iv_centerIcon and the remaining twelve views are never searched.
      id = R.id.iv_appIcon;
      // findChildViewById returns null when no view under rootView has the id; if a view of
      // another class has it, the assignment to the declared type throws ClassCastException.
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_centerIcon;
      AppCompatImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_changeIcon;
      AppCompatImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic_default;
      AppCompatImageView ivPicDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDefault == null) {
        break missingId;
      }

      id = R.id.ll_functionDescription;
      LinearLayout llFunctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionDescription == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rl_chooseIcon;
      RelativeLayout rlChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseIcon == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_change;
      MaterialToolbar toolbarChange = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChange == null) {
        break missingId;
      }

      id = R.id.tv_changeIcon;
      AppCompatTextView tvChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_chooseApp;
      AppCompatTextView tvChooseApp = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseApp == null) {
        break missingId;
      }

      id = R.id.tv_defaultIcon;
      AppCompatTextView tvDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the lookups run in the same order as
      // the constructor's parameters.
      return new FragmentChangeIconBinding((ConstraintLayout) rootView, ivAppIcon, ivCenterIcon,
          ivChangeIcon, ivPicDefault, llFunctionDescription, nsvContainer, rlChooseIcon, status,
          toolbarChange, tvChangeIcon, tvChooseApp, tvDefaultIcon, tvDescription, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so in the example above the message
    // ends in id/iv_centerIcon and points at the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
