/*
 * Binds the local video preview layout, whose only required child is a ViewPager2. The inflate
 * overloads inflate the layout and hand the root to bind, which either returns the binding or
 * throws when the pager is absent.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ju.wuba.video.browser.R;

public final class EncryptedLocalVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpLocal;

  private EncryptedLocalVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpLocal) {
    this.rootView = rootView;
    this.vpLocal = vpLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncryptedLocalVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptedLocalVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.encrypted_local_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncryptedLocalVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vp_local;
      // Null here means no descendant carries vp_local. The single break then leaves id as
      // R.id.vp_local for the error message.
      ViewPager2 vpLocal = ViewBindings.findChildViewById(rootView, id);
      if (vpLocal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new EncryptedLocalVideoPreviewBinding((ConstraintLayout) rootView, vpLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
