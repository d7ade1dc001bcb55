/*
 * Binds the item_date_record_header layout: an arrow image, a header row, a nested RecyclerView
 * and a date TextView. The same root LinearLayout is exposed both as the root and as
 * layoutGroupContainer. bind finds the children in order and casts the root partway through, and
 * the two inflate overloads funnel into it. A missing child raises a NullPointerException that
 * names its id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

/**
 * 日期记录头项布局的ViewBinding类
 * 用于访问和操作日期记录列表中头项的所有视图元素
 */
public final class ItemDateRecordHeaderBinding implements ViewBinding {
  /**
   * The same object is stored in layoutGroupContainer. Both fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 箭头图标
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * 组容器布局 - 即根布局，包含头项和内部记录列表
   */
  @NonNull
  public final LinearLayout layoutGroupContainer;

  /**
   * 头项布局
   */
  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * 内部记录列表 - 显示该日期下的记录
   */
  @NonNull
  public final RecyclerView rvInnerRecords;

  /**
   * 日期文本视图
   */
  @NonNull
  public final TextView tvDate;

  /**
   * rootView and layoutGroupContainer receive the same reference from bind. Changing one changes
   * the other.
   */
  private ItemDateRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutGroupContainer,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView rvInnerRecords,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutGroupContainer = layoutGroupContainer;
    this.layoutHeader = layoutHeader;
    this.rvInnerRecords = rvInnerRecords;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局inflater创建ItemDateRecordHeaderBinding实例
   * @param inflater 布局填充器
   * @return 绑定的ItemDateRecordHeaderBinding实例
   */
  @NonNull
  public static ItemDateRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从布局inflater创建ItemDateRecordHeaderBinding实例
   * @param inflater 布局填充器
   * @param parent 父ViewGroup
   * @param attachToParent 是否将创建的视图附加到父容器
   * @return 绑定的ItemDateRecordHeaderBinding实例
   */
  @NonNull
  public static ItemDateRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent. Attachment happens separately in the next step, and only when it is asked for.
    View root = inflater.inflate(R.layout.item_date_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将布局视图绑定到ItemDateRecordHeaderBinding实例
   * @param rootView 要绑定的根视图
   * @return 绑定的ItemDateRecordHeaderBinding实例
   * @throws NullPointerException 当必需的视图ID缺失时抛出
   */
  @NonNull
  public static ItemDateRecordHeaderBinding bind(@NonNull View rootView) {
    // 用于跟踪当前正在检查的视图ID
    int id;
    // 使用标签化代码块进行视图查找和绑定
    missingId: {
      // 查找箭头图标视图
      id = R.id.iv_arrow;
      // This is the first lookup. If iv_arrow is missing, the root is never cast and the error
      // names iv_arrow.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // 组容器布局即根视图
      LinearLayout layoutGroupContainer = (LinearLayout) rootView;

      // 查找头项布局
      id = R.id.layout_header;
      // The root was cast to LinearLayout just above, without a lookup, because findChildViewById
      // never matches the root itself. A root of another type throws ClassCastException at that
      // cast, but only after iv_arrow has been found.
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // 查找内部记录列表
      id = R.id.rv_inner_records;
      RecyclerView rvInnerRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerRecords == null) {
        break missingId;
      }

      // 查找日期文本视图
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // 所有视图查找成功，返回绑定实例
      return new ItemDateRecordHeaderBinding((LinearLayout) rootView, ivArrow,
          layoutGroupContainer, layoutHeader, rvInnerRecords, tvDate);
    }
    // 处理缺失视图ID的情况
    String missingId = rootView.getResources().getResourceName(id);
    // Here id holds the last id that was tried. For example, a missing rv_inner_records gives a
    // message ending in id/rv_inner_records.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
