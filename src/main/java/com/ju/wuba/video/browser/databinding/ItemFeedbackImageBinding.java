/*
 * Binds the item_feedback_image layout, whose root is the app's SquareRelativeLayout, holding a
 * CardView and three ImageViews. The root is exposed both through getRoot and as clImage. The
 * inflate overloads hand a detached root to bind. bind casts the root first, then looks up the
 * four children in order, throwing a NullPointerException that names the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.feedback.view.SquareRelativeLayout;

/**
 * 反馈图片项布局的ViewBinding类，用于安全地访问和操作布局中的所有视图元素
 */
public final class ItemFeedbackImageBinding implements ViewBinding {
  /**
   * This holds the same object as clImage, so both always refer to one view.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * 图片容器布局，即根布局
   */
  @NonNull
  public final SquareRelativeLayout clImage;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  /**
   * bind passes the same root for rootView and clImage, so the two fields never differ.
   */
  private ItemFeedbackImageBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SquareRelativeLayout clImage, @NonNull CardView cvBg, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBg, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.cvBg = cvBg;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 加载布局并返回ItemFeedbackImageBinding实例，不附加到父视图组
   * @param inflater 用于加载布局的LayoutInflater
   * @return 包含绑定视图的ItemFeedbackImageBinding实例
   */
  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从指定的父视图组中加载布局并返回ItemFeedbackImageBinding实例
   * @param inflater 用于加载布局的LayoutInflater
   * @param parent 父视图组
   * @param attachToParent 是否将加载的布局附加到父视图组
   * @return 包含绑定视图的ItemFeedbackImageBinding实例
   */
  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the SquareRelativeLayout root rather than the
    // parent. The optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将现有视图绑定到ItemFeedbackImageBinding实例
   * @param rootView 要绑定的视图
   * @return 包含绑定视图的ItemFeedbackImageBinding实例
   * @throws NullPointerException 当找不到必需的视图ID时抛出
   */
  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type throws ClassCastException
      // immediately, and the missing-id message is never reached. Because findChildViewById skips
      // the root, clImage is taken from here rather than looked up.
      SquareRelativeLayout clImage = (SquareRelativeLayout) rootView;

      // cv_bg is the first child searched. If it is missing, the error names cv_bg regardless of
      // the other three.
      id = R.id.cv_bg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemFeedbackImageBinding((SquareRelativeLayout) rootView, clImage, cvBg, ivAdd,
          ivBg, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when cv_bg and iv_add exist but iv_bg does not, id is R.id.iv_bg and the
    // message ends in id/iv_bg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
