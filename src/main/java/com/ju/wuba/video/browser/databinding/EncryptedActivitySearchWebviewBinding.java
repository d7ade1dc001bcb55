/*
 * Wraps the inflated web-search screen and holds final references to its root and nine required
 * child views. Both inflate overloads end in bind, which resolves every child and builds a binding
 * only when all of them exist, so a returned instance never holds a null reference.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class EncryptedActivitySearchWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebBottom;

  @NonNull
  public final FrameLayout flWebContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWebBack;

  @NonNull
  public final AppCompatImageView ivWebForward;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarSearch;

  @NonNull
  public final AppCompatTextView tvSearchSniffer;

  @NonNull
  public final AppCompatTextView tvWebTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked.
   */
  private EncryptedActivitySearchWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebBottom, @NonNull FrameLayout flWebContent,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivWebBack,
      @NonNull AppCompatImageView ivWebForward, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar toolbarSearch, @NonNull AppCompatTextView tvSearchSniffer,
      @NonNull AppCompatTextView tvWebTitle) {
    this.rootView = rootView;
    this.flWebBottom = flWebBottom;
    this.flWebContent = flWebContent;
    this.ivBack = ivBack;
    this.ivWebBack = ivWebBack;
    this.ivWebForward = ivWebForward;
    this.status = status;
    this.toolbarSearch = toolbarSearch;
    this.tvSearchSniffer = tvSearchSniffer;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncryptedActivitySearchWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptedActivitySearchWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than the parent,
    // and parent only supplies layout params. Attachment happens by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.encrypted_activity_search_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncryptedActivitySearchWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are tried in alphabetical order of name, and id is set before each lookup. Example: if
    // fl_web_bottom and fl_web_content resolve but iv_back does not, the break leaves id as
    // R.id.iv_back and the later views are never searched.
    missingId: {
      id = R.id.fl_web_bottom;
      // findChildViewById searches the root's descendants and yields null when none carries the
      // id; a match of another class throws ClassCastException on this assignment instead.
      FrameLayout flWebBottom = ViewBindings.findChildViewById(rootView, id);
      if (flWebBottom == null) {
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

      id = R.id.iv_web_back;
      AppCompatImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.iv_web_forward;
      AppCompatImageView ivWebForward = ViewBindings.findChildViewById(rootView, id);
      if (ivWebForward == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      MaterialToolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_sniffer;
      AppCompatTextView tvSearchSniffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSniffer == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new EncryptedActivitySearchWebviewBinding((ConstraintLayout) rootView, flWebBottom,
          flWebContent, ivBack, ivWebBack, ivWebForward, status, toolbarSearch, tvSearchSniffer,
          tvWebTitle);
    }
    // getResourceName expands the numeric id into its package:type/name form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
