/*
 * Maps the activity_extract_link layout onto twelve typed view fields plus its ConstraintLayout
 * root. Control flows from either inflate overload into bind. bind searches the tree for each
 * child by id, in the same order as the fields are declared, and either returns a fully populated
 * instance or throws. Because every field is non-null and final, code using the binding can touch
 * any view, including the ad container views, without null checks. A layout variant that lacks any
 * of these ids fails at bind time rather than later.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;

public final class ActivityExtractLinkBinding implements ViewBinding {
  /**
   * The root is private, and getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both ad views are required ids; a layout without them cannot be bound at all.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final AppCompatEditText edExtractLink;

  @NonNull
  public final FrameLayout flExtractEdit;

  @NonNull
  public final FrameLayout flWebContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llExtractBtn;

  @NonNull
  public final com.ju.wuba.video.browser.ui.view.FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarExtract;

  @NonNull
  public final AppCompatTextView tvClipboradClear;

  @NonNull
  public final AppCompatTextView tvExtractUrl;

  @NonNull
  public final AppCompatTextView tvWebTitle;

  /**
   * Private, so an instance can only come from bind, after every view has been checked for null.
   */
  private ActivityExtractLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull CardView adFrameContainer,
      @NonNull AppCompatEditText edExtractLink, @NonNull FrameLayout flExtractEdit,
      @NonNull FrameLayout flWebContent, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llExtractBtn,
      @NonNull com.ju.wuba.video.browser.ui.view.FakeStatusView status,
      @NonNull MaterialToolbar toolbarExtract, @NonNull AppCompatTextView tvClipboradClear,
      @NonNull AppCompatTextView tvExtractUrl, @NonNull AppCompatTextView tvWebTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.edExtractLink = edExtractLink;
    this.flExtractEdit = flExtractEdit;
    this.flWebContent = flWebContent;
    this.ivBack = ivBack;
    this.llExtractBtn = llExtractBtn;
    this.status = status;
    this.toolbarExtract = toolbarExtract;
    this.tvClipboradClear = tvClipboradClear;
    this.tvExtractUrl = tvExtractUrl;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The result suits a call such as
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind can
    // search from it. The optional attach happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_extract_link, parent, false);
    if (attachToParent) {
      // This runs before bind, so a view is added to the parent even if bind then throws for a
      // missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each check sets id before searching. Whichever lookup comes back null first ends the block
      // with that id. For example, if ad_frame is missing, none of the other eleven views are
      // searched.
      id = R.id.ad_frame;
      // findChildViewById searches below the root at any depth, so nested views such as those
      // inside fl_extract_edit are still found.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame_container;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.ed_extract_link;
      AppCompatEditText edExtractLink = ViewBindings.findChildViewById(rootView, id);
      if (edExtractLink == null) {
        break missingId;
      }

      id = R.id.fl_extract_edit;
      FrameLayout flExtractEdit = ViewBindings.findChildViewById(rootView, id);
      if (flExtractEdit == null) {
        break missingId;
      }

      id = R.id.fl_web_content;
      FrameLayout flWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_extract_btn;
      LinearLayout llExtractBtn = ViewBindings.findChildViewById(rootView, id);
      if (llExtractBtn == null) {
        break missingId;
      }

      // The lookup result is assigned to the FakeStatusView type through the generic return, with
      // no explicit cast.
      id = R.id.status;
      com.ju.wuba.video.browser.ui.view.FakeStatusView status =
          ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_extract;
      MaterialToolbar toolbarExtract = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExtract == null) {
        break missingId;
      }

      // The id and field name are spelled tv_clipborad_clear and tvClipboradClear. Renaming one
      // without the other breaks this lookup.
      id = R.id.tv_clipborad_clear;
      AppCompatTextView tvClipboradClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboradClear == null) {
        break missingId;
      }

      id = R.id.tv_extract_url;
      AppCompatTextView tvExtractUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractUrl == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root class throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityExtractLinkBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          edExtractLink, flExtractEdit, flWebContent, ivBack, llExtractBtn, status, toolbarExtract,
          tvClipboradClear, tvExtractUrl, tvWebTitle);
    }
    // Yields a name of the form package:id/tv_web_title for the failed id, which is concatenated
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
