/*
 * Binds the item_info_image_and_name layout, a LinearLayoutCompat root with a required image view
 * and a required text view. inflate creates the view and passes it to bind, which resolves both
 * children in order and builds the binding through the private constructor. A missing child raises
 * an exception naming its id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemInfoImageAndNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvNiceName;

  private ItemInfoImageAndNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvNiceName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNiceName = tvNiceName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoImageAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoImageAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind needs; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_image_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoImageAndNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tv_nice_name, so when both are absent only iv_head is named in the error.
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nice_name;
      AppCompatTextView tvNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root and throws ClassCastException for any other
      // type, after both lookups have succeeded.
      return new ItemInfoImageAndNameBinding((LinearLayoutCompat) rootView, ivHead, tvNiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
