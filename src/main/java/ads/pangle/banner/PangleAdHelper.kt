package ads.pangle.banner

import app.ad2.AspectRatio
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/*
 * ## 穿山甲广告渲染 & 回调桥接
 *
 * 封装广告加载器中最常用的 SDK 胶水代码，避免重复。
 *
 * **attachRenderedView** — 将穿山甲返回的 Express 渲染视图宽度设为 MATCH_PARENT，
 * 高度设为 WRAP_CONTENT，添加到目标 ViewGroup。
 *
 * **createAdNative** — 创建 TTAdNative 实例，
 * 被 InterstitialAdLoader 和 RewardAdLoader 共用。
 */

/**
 * 将穿山甲返回的渲染视图添加到容器中例如 FrameLayout。
 *
 * @param container 广告容器 ViewGroup
 * @param view 穿山甲返回的 View
 */
fun attachRenderedView(container: ViewGroup, view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
    // The view is detached from any previous parent first, because addView throws if it still has
    // one. Clearing the container leaves this ad as its only child.
    container.removeAllViews()
    container.addView(
        view,
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ),
    )
}

/**
 * 创建 [TTAdNative] 加载器。
 */
fun createAdNative(context: Context): TTAdNative {
    // Each call returns a fresh loader. The reward and interstitial loaders create one per
    // request.
    return TTAdSdk.getAdManager().createAdNative(context)
}

/**
 * 返回配置的宽度（dp）；未配置或非正数时以屏幕宽度（px → dp）兜底。
 */
fun defaultWidthDp(configuredWidthDp: Int?): Int {
    // Null or non-positive values fall back to the screen width in dp, truncated. For example,
    // 1080 px at density 3.0 gives 360.
    return if (configuredWidthDp != null && configuredWidthDp > 0) {
        configuredWidthDp
    } else {
        val dm = Resources.getSystem().displayMetrics
        (dm.widthPixels / dm.density).toInt()
    }
}

/**
 * 按宽高比将渲染视图添加到容器中。
 *
 * @param aspectRatio 宽高比
 */
fun attachRenderedView(
    container: ViewGroup,
    view: View,
    aspectRatio: AspectRatio,
) {
    app.ad2.attachRenderedView(container, view, aspectRatio)
}
