/*
 * Gives typed access to the seven child views of the item_collect_info layout: one nested
 * RecyclerView and six TextViews. Use either inflate overload, which inflates the layout and hands
 * the root to bind, or call bind directly on a view that is already inflated. bind looks up each
 * child id in a fixed order and calls the private constructor only when every lookup succeeds. A
 * missing child ends the lookup at once with a NullPointerException that names the id that failed,
 * so a binding never holds a null view.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

/**
 * 征集信息列表项布局Binding类
 * 此类通过ViewBinding技术实现对item_collect_info.xml布局文件的类型安全访问
 */
public final class ItemCollectInfoBinding implements ViewBinding {
    /**
     * Holds the same object that bind received. It is typed LinearLayoutCompat because bind casts
     * the root to that type, so a layout with any other root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * This holds only the reference. Nothing in this class sets an adapter or layout manager on
     * the nested list.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final TextView tvIsCollect;

    @NonNull
    public final TextView tvPurpose;

    @NonNull
    public final TextView tvScene;

    /**
     * 私有构造函数，通过bind方法创建实例
     * @param rootView 根布局视图
     * @param rvContent 内容列表RecyclerView
     * @param tvContent 内容文本视图
     * @param tvContentTitle 内容标题
     * @param tvInfoTitle 信息标题
     * @param tvIsCollect 收集状态
     * @param tvPurpose 用途说明
     * @param tvScene 场景说明
     */
    private ItemCollectInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView rvContent, @NonNull TextView tvContent,
            @NonNull TextView tvContentTitle, @NonNull TextView tvInfoTitle,
            @NonNull TextView tvIsCollect, @NonNull TextView tvPurpose,
            @NonNull TextView tvScene) {
        // The constructor only stores references. It is private, so the only way to get an
        // instance is through bind, which passes a non-null view for every parameter.
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvContent = tvContent;
        this.tvContentTitle = tvContentTitle;
        this.tvInfoTitle = tvInfoTitle;
        this.tvIsCollect = tvIsCollect;
        this.tvPurpose = tvPurpose;
        this.tvScene = tvScene;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * 从LayoutInflater创建ItemCollectInfoBinding实例
     * @param inflater LayoutInflater实例，用于加载布局
     * @return ItemCollectInfoBinding实例
     */
    @NonNull
    public static ItemCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The view comes back detached, and
        // without a parent no layout params are generated for it.
        return inflate(inflater, null, false);
    }

    /**
     * 从LayoutInflater创建ItemCollectInfoBinding实例，可选附加到父布局
     * @param inflater LayoutInflater实例，用于加载布局
     * @param parent 父ViewGroup，可以为null
     * @param attachToParent 是否将创建的视图附加到父ViewGroup
     * @return ItemCollectInfoBinding实例
     */
    @NonNull
    public static ItemCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means inflate returns the layout root itself rather than the parent. bind
        // needs that root, and the parent's layout params are still applied.
        View root = inflater.inflate(R.layout.item_collect_info, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从View绑定ItemCollectInfoBinding实例
     * @param rootView 根布局视图
     * @return 绑定后的ItemCollectInfoBinding实例
     * @throws NullPointerException 如果找不到必需的子视图
     */
    @NonNull
    public static ItemCollectInfoBinding bind(@NonNull View rootView) {
        // 依次查找所需的子视图进行绑定
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the child that
        // was just searched. The code after the block therefore reports the first missing id, in
        // the order the lookups are written here.
        missingId: {
            id = R.id.rv_content;
            // findChildViewById searches only the descendants of rootView, not rootView itself. It
            // returns null when rootView is not a ViewGroup.
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_is_collect;
            TextView tvIsCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvIsCollect == null) {
                break missingId;
            }

            id = R.id.tv_purpose;
            TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
            if (tvPurpose == null) {
                break missingId;
            }

            id = R.id.tv_scene;
            TextView tvScene = ViewBindings.findChildViewById(rootView, id);
            if (tvScene == null) {
                break missingId;
            }

            // 所有视图都绑定成功，创建并返回实例
            return new ItemCollectInfoBinding((LinearLayoutCompat) rootView, rvContent, tvContent,
                    tvContentTitle, tvInfoTitle, tvIsCollect, tvPurpose, tvScene);
        }
        // 查找缺失的视图ID并抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // If rv_content is found but tv_content is not, id still equals R.id.tv_content.
        // getResourceName then yields a name of the form package:id/tv_content, which is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
