/*
 * Binds the item_extract_video layout under a ConstraintLayout root: a preview ShapeableImageView,
 * three AppCompatImageViews and a LinearLayout. It uses the same child ids as
 * ItemExtractImageBinding for the placeholder, select and download views, and adds a play icon.
 * The inflate overloads feed a detached root to bind. bind resolves the five children in order and
 * either constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;

/**
 * 信息提取视频项布局的ViewBinding类
 * 用于在信息提取功能中显示视频内容的视图绑定
 */
public final class ItemExtractVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout only after all five children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 提取视频预览图视图
   */
  @NonNull
  public final ShapeableImageView ivExtractPreview;

  /**
   * 占位图视图
   */
  @NonNull
  public final AppCompatImageView ivPlaceHolder;

  /**
   * 播放按钮视图
   */
  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * 选择框视图
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * 下载按钮容器
   */
  @NonNull
  public final LinearLayout llExtractDownload;

  /**
   * The constructor is private. bind is its only caller and supplies five non-null children plus
   * the root.
   */
  private ItemExtractVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivExtractPreview, @NonNull AppCompatImageView ivPlaceHolder,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llExtractDownload) {
    this.rootView = rootView;
    this.ivExtractPreview = ivExtractPreview;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.llExtractDownload = llExtractDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局inflater创建ItemExtractVideoBinding实例，不附加到父视图组
   * @param inflater 布局inflater，用于加载布局文件
   * @return 创建的ItemExtractVideoBinding实例
   */
  @NonNull
  public static ItemExtractVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从布局inflater创建ItemExtractVideoBinding实例
   * @param inflater 布局inflater，用于加载布局文件
   * @param parent 父视图组，可能为null
   * @param attachToParent 是否将布局附加到父视图组
   * @return 创建的ItemExtractVideoBinding实例
   */
  @NonNull
  public static ItemExtractVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the item root, not the parent. Attaching is
    // done manually below.
    View root = inflater.inflate(R.layout.item_extract_video, parent, false);
    // This branch dereferences parent, so passing true together with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定布局视图到ItemExtractVideoBinding实例
   * @param rootView 布局的根视图
   * @return 创建的ItemExtractVideoBinding实例
   * @throws NullPointerException 当必需的视图ID缺失时抛出
   */
  @NonNull
  public static ItemExtractVideoBinding bind(@NonNull View rootView) {
    // 用于跟踪当前正在绑定的视图ID
    int id;
    // 使用标签化代码块处理缺失的视图
    missingId: {
      // 绑定提取预览图视图
      id = R.id.iv_extract_preview;
      // iv_extract_preview is checked first. A layout missing it is reported under that id,
      // whatever else is absent.
      ShapeableImageView ivExtractPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractPreview == null) {
        break missingId;
      }

      // 绑定占位图视图
      id = R.id.iv_place_holder;
      AppCompatImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // 绑定播放按钮视图
      id = R.id.iv_play;
      // iv_play is the one child this layout has that the image item lacks. If it is missing, the
      // error names iv_play even when preview and placeholder exist.
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // 绑定选择框视图
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // 绑定下载容器
      id = R.id.ll_extract_download;
      LinearLayout llExtractDownload = ViewBindings.findChildViewById(rootView, id);
      if (llExtractDownload == null) {
        break missingId;
      }

      // 所有视图都绑定成功，返回Binding实例
      return new ItemExtractVideoBinding((ConstraintLayout) rootView, ivExtractPreview, ivPlaceHolder,
          ivPlay, ivSelect, llExtractDownload);
    }
    // 处理缺失视图ID的情况，抛出空指针异常
    String missingId = rootView.getResources().getResourceName(id);
    // Here id holds the id of the lookup that broke out. For example, a missing iv_select gives a
    // message ending in id/iv_select.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
