/*
 * Base listener for rendered ad events; every hook has an empty default body, so a subclass
 * overrides only the events it needs.
 */
package app.ad2

import android.view.View

abstract class AdEventListener {
    /**
     * 广告渲染成功
     */
    open fun onRenderSuccess(view: View, width: Float, height: Float) {}

    /**
     * 广告渲染失败
     */
    open fun onRenderFail(code: Int, message: String?) {}

    /**
     * 广告显示
     */
    open fun onShow(view: View) {}

    /**
     * 广告点击
     */
    open fun onClick() {}

    /**
     * 广告关闭
     */
    open fun onDismiss() {}

    /**
     * 广告错误
     */
    open fun onError(error: Throwable) {}
}
