/*
 * Binds the item_extract_header layout, a FrameLayout holding two AppCompatTextViews. Both inflate
 * overloads return a detached root, attach it on request, and pass it to bind. bind looks up the
 * two children and constructs the binding, or throws a NullPointerException naming the first
 * missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

/**
 * 信息提取列表头部项布局文件的ViewBinding类
 */
public final class ItemExtractHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to FrameLayout happens in bind after both lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 全选文本视图
   */
  @NonNull
  public final AppCompatTextView tvAllSelect;

  /**
   * 提取标题文本视图
   */
  @NonNull
  public final AppCompatTextView tvExtractTitle;

  /**
   * The constructor is private, so instances come only from bind, after both children have been
   * found.
   */
  private ItemExtractHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvAllSelect, @NonNull AppCompatTextView tvExtractTitle) {
    this.rootView = rootView;
    this.tvAllSelect = tvAllSelect;
    this.tvExtractTitle = tvExtractTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局inflater创建ItemExtractHeaderBinding实例，不附加到父视图组
   * @param inflater 布局inflater，用于加载布局文件
   * @return 创建的ItemExtractHeaderBinding实例
   */
  @NonNull
  public static ItemExtractHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从布局inflater创建ItemExtractHeaderBinding实例
   * @param inflater 布局inflater，用于加载布局文件
   * @param parent 父视图组，可能为null
   * @param attachToParent 是否将布局附加到父视图组
   * @return 创建的ItemExtractHeaderBinding实例
   */
  @NonNull
  public static ItemExtractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the header root rather than the parent. The attach step
    // below is then under the caller's control.
    View root = inflater.inflate(R.layout.item_extract_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定布局视图到ItemExtractHeaderBinding实例
   * 此方法将视图层次结构中的各个视图绑定到Binding类的成员变量
   * @param rootView 布局的根视图
   * @return 创建的ItemExtractHeaderBinding实例
   * @throws NullPointerException 当必需的视图ID缺失时抛出
   */
  @NonNull
  public static ItemExtractHeaderBinding bind(@NonNull View rootView) {
    // 用于跟踪当前正在处理的视图ID
    int id;
    // 使用标签化代码块结构处理缺失的视图
    missingId: {
      // 绑定全选文本视图
      id = R.id.tv_all_select;
      // tv_all_select is checked first. If both children are missing, the error names
      // tv_all_select and tv_extract_title is never searched.
      AppCompatTextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      // 绑定提取标题文本视图
      id = R.id.tv_extract_title;
      AppCompatTextView tvExtractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractTitle == null) {
        break missingId;
      }

      // 所有视图都绑定成功，返回Binding实例
      return new ItemExtractHeaderBinding((FrameLayout) rootView, tvAllSelect, tvExtractTitle);
    }
    // 处理缺失视图ID的情况，抛出空指针异常
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing numeric id into a readable name, for example one ending in
    // id/tv_extract_title when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
