/*
 * Binds the activity_feedback_session layout to typed fields so callers reach its ten identified
 * views without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves the required children one after another and either returns a binding
 * holding all of them or throws, naming the first id it could not find. Every field is final and
 * set once by the private constructor, so a binding does not change after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityFeedbackSessionBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose root element is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edDescription;

  @NonNull
  public final FakeStatusView fake;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout keyboardPlaceholder;

  @NonNull
  public final LinearLayout llFeedbackInput;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final MaterialToolbar toolbarSession;

  @NonNull
  public final AppCompatTextView tvSubmitTitle;

  /**
   * Private, so bind is the only place a binding is built, and only after every view passed here
   * has been checked for null.
   */
  private ActivityFeedbackSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edDescription, @NonNull FakeStatusView fake,
      @NonNull FrameLayout flLoading, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBack, @NonNull FrameLayout keyboardPlaceholder,
      @NonNull LinearLayout llFeedbackInput, @NonNull RecyclerView rvChatList,
      @NonNull MaterialToolbar toolbarSession, @NonNull AppCompatTextView tvSubmitTitle) {
    this.rootView = rootView;
    this.edDescription = edDescription;
    this.fake = fake;
    this.flLoading = flLoading;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.keyboardPlaceholder = keyboardPlaceholder;
    this.llFeedbackInput = llFeedbackInput;
    this.rvChatList = rvChatList;
    this.toolbarSession = toolbarSession;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout params for the root, so its layout_width
    // and layout_height take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach: with attaching it would return the parent instead of the
    // layout's root, and bind needs the layout root both to find the children and for its cast.
    View root = inflater.inflate(R.layout.activity_feedback_session, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return at its end and leaving
    // id set to the resource that was missing.
    missingId: {
      id = R.id.ed_description;
      AppCompatEditText edDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.fake;
      FakeStatusView fake = ViewBindings.findChildViewById(rootView, id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyboard_placeholder;
      FrameLayout keyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_feedback_input;
      LinearLayout llFeedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackInput == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.toolbar_session;
      MaterialToolbar toolbarSession = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSession == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      AppCompatTextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      return new ActivityFeedbackSessionBinding((ConstraintLayout) rootView, edDescription, fake,
          flLoading, ivAdd, ivBack, keyboardPlaceholder, llFeedbackInput, rvChatList,
          toolbarSession, tvSubmitTitle);
    }
    // Trace: if the layout lacks rv_chat_list, the first seven lookups succeed and the eighth
    // breaks out with id equal to R.id.rv_chat_list, which getResourceName turns into the full
    // resource name used in the message. An id the resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
