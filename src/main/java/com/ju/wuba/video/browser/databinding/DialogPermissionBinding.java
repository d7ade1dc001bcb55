/*
 * Binds the dialog_permission layout, exposing a FrameLayout, a close image and three text views
 * under a ConstraintLayout root. The two inflate overloads produce the view tree and pass it to
 * bind. bind resolves each id in declaration order. Any lookup that returns null stops the process
 * and raises NullPointerException naming that id, so a built holder has no null fields.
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

import com.ju.wuba.video.browser.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPermissionIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after all five lookups returned non-null views.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPermissionIcon, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flPermissionIcon = flPermissionIcon;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater discards the root's layout_* attributes, so sizing falls to
    // whoever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // Adds root as the last child of parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Breaking out of this block jumps past the return to the throw, with id still holding the id
    // being looked up. For example, a missing tvContent gives the message for R.id.tvContent, and
    // the tvTitle lookup never runs.
    missingId: {
      id = R.id.fl_permission_icon;
      FrameLayout flPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPermissionIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // The assignment casts to AppCompatImageView, so a view of another class at this id fails
      // with ClassCastException instead of being reported as missing.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, flPermissionIcon, ivClose,
          tvConfirm, tvContent, tvTitle);
    }
    // Builds the message from the resource name; an id these resources do not know raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
