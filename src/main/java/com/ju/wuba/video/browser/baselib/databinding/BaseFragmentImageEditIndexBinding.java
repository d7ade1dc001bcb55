/*
 * Wraps the base_fragment_image_edit_index layout in a binding with a RecyclerView and three
 * AppCompatTextView references. inflate creates the tree and defers to bind, which finds the four
 * children by id in order. bind constructs the binding only if all four exist; otherwise it
 * throws, naming the first absent id.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;

public final class BaseFragmentImageEditIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvPic;

  @NonNull
  public final AppCompatTextView tvPicCount;

  /**
   * Reachable only from bind, after all four lookups returned non-null views.
   */
  private BaseFragmentImageEditIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvPic, @NonNull AppCompatTextView tvPicCount) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvOk = tvOk;
    this.tvPic = tvPic;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentImageEditIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentImageEditIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the new layout as the return value, so
    // bind sees the layout's own root; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_fragment_image_edit_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentImageEditIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // If rv_image was found but tv_ok is absent, the break leaves id at R.id.tv_ok, so tv_pic
      // and tv_pic_count are never looked up and the error names tv_ok.
      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      AppCompatTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      AppCompatTextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new BaseFragmentImageEditIndexBinding((ConstraintLayout) rootView, rvImage, tvOk,
          tvPic, tvPicCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
