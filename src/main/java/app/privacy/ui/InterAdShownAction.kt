/*
 * Logs that the main interstitial was shown and reports true to the optional callback.
 */
package app.privacy.ui

import app.datastore.Logger2

class InterAdShownAction(private val callback: ((Boolean)->Unit)?): ()->Unit{
    override fun invoke() {
        Logger2.debug("MainActivity_tag", "主页插屏展示是否成功:true")
        callback?.invoke(true)
    }

}
