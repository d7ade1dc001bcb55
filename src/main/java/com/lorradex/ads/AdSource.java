package com.lorradex.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorradex.common.AdConfig;
import com.lorradex.common.AdInteractionListener;
import com.lorradex.entity.LoadedAd;
import com.lorradex.listener.AdEventListener;
import com.lorradex.model.AdInfo;
import com.lorradex.model.AdViewResult;

import java.util.List;
import java.util.Map;

/**
 * 广告源公共接口：
 *
 * <p>定义广告加载、视图绑定、渲染/弹窗展示以及设置事件监听器等能力。
 */
public interface AdSource {

    /**
     * 加载广告。
     *
     * @param activity 展示广告的宿主 Activity
     * @return 加载完成的广告实体
     */
    @Nullable
    LoadedAd loadAd(Activity activity);

    /**
     * 使用额外参数加载广告。
     */
    @Nullable
    LoadedAd loadAdWithParams(Activity activity, Map<String, Object> params);

    /**
     * @return 当前广告类型/形态
     */
    @Nullable
    String getAdType();

    /**
     * 绑定交互与状态视图：
     * <ul>
     *   <li>clickViews：用于触发点击的区域</li>
     *   <li>optionalViews：可选交互元素</li>
     *   <li>closeUnion：作为关闭触发点</li>
     * </ul>
     *
     * @param activity        宿主 Activity
     * @param adContainerView 广告容器（不可为 null）
     * @param clickViews      点击交互 View 列表
     * @param optionalViews   可选交互 View 列表（可为 null）
     * @param closeUnion      关闭View
     * @param listener        广告交互监听器
     */
    void bindViews(@NonNull Activity activity,@NonNull ViewGroup adContainerView,
                   @NonNull List<View> clickViews, @Nullable List<View> optionalViews,
                   @NonNull List<View> closeUnion,AdInteractionListener listener);

    /**
     * Takes the host Activity along with the listener, so events are tied to that Activity.
     */
    void setListener(Activity activity,AdEventListener listener);

    /**
     * The dialog size is given in dip, not pixels, as an array of boxed Integer, so callers should
     * expect elements that may be null and convert to pixels before sizing the dialog.
     */
    void showDialog(Dialog dialog,Integer[] dialogSizeInDip);

    /**
     * Unlike loadAd, which may return null, this reports readiness as a plain boolean.
     */
    boolean isReady();

    @Nullable
    String getPlacementId();

    @Nullable
    AdConfig getConfig();

    /**
     * Unlike most getters here, this is not marked nullable.
     */
    AdInfo getInfo();

    @Nullable
    List<String> getKeywords();

    /**
     * @return 来源标签
     */
    @Nullable
    String getLabel();

    /**
     * @return 预估收益
     */
    double getRevenue();

    /**
     * @return 若该广告源提供创意标题，则返回标题；否则返回 null
     */
    @Nullable
    String getTitle();


    AdViewResult createView(Activity activity);

    /**
     * The dialog counterpart of createView; it takes the same dip size array as showDialog, so
     * both paths should read it the same way.
     */
    AdViewResult createDialogView(Dialog dialog, Integer[] dialogSizeInDip);

    /**
     * @return 若该广告源提供创意描述，则返回描述；否则返回 null
     */
    @Nullable
    String getDescription();

    /**
     * @return 创意素材的期望宽度
     */
    int getWidth();

    /**
     * @return 创意素材的期望高度
     */
    int getHeight();
}
