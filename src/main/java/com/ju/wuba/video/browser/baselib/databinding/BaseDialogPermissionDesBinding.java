/*
 * Gives typed access to the root LinearLayout and the title and body text views of the permission
 * description layout, created only through inflate or bind.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;

/**
 * Binds R.layout.base_dialog_permission_des: the title and the text that tells why a permission is asked.
 */
public final class BaseDialogPermissionDesBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private; only bind creates instances, after both text views are found.
   */
  private BaseDialogPermissionDesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPermissionDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPermissionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root is added to it below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.base_dialog_permission_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPermissionDesBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block; id then holds that view's id for the
    // message below.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked after tvTitle, so a layout missing both reports tvTitle.
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new BaseDialogPermissionDesBinding((LinearLayout) rootView, tvTitle, tvContent);
    }
    // Names the missing view by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
