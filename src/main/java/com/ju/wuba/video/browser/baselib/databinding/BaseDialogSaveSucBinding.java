/*
 * Gives typed access to the FrameLayout root and the inner LinearLayout panel of the save-success
 * layout, created only through inflate or bind.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;

/**
 * Binds R.layout.base_dialog_save_suc: the panel that the dialog paints white.
 */
public final class BaseDialogSaveSucBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings, the root here is a FrameLayout, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSaveSuc;

  /**
   * Private, so llSaveSuc is always present once an instance exists.
   */
  private BaseDialogSaveSucBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSaveSuc) {
    this.rootView = rootView;
    this.llSaveSuc = llSaveSuc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogSaveSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSaveSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below and only on request.
    View root = inflater.inflate(R.layout.base_dialog_save_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSaveSucBinding bind(@NonNull View rootView) {
    int id;
    // The one required child is llSaveSuc; if it is absent the block is left with id naming it.
    missingId: {
      id = R.id.llSaveSuc;
      LinearLayout llSaveSuc = ViewBindings.findChildViewById(rootView, id);
      if (llSaveSuc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new BaseDialogSaveSucBinding((FrameLayout) rootView, llSaveSuc);
    }
    // The missing id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
