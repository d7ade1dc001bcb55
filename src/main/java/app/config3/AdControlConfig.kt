/*
 * Sets fixed ad, lock-video, subscription and directory control values in AppConfig and publishes
 * some of them through shared flows. No values are fetched here: updateConfig runs the refresh
 * calls in order, and the upload calls also emit the new value to listeners.
 */
package app.config3

import app.config.AppConfig
import app.config.NormalConfigBase
import app.datastore.lockVideoConfig
import app.settings.DirControl
import app.settings.HotVideoSwitch
import app.settings.SubControl
import com.ju.wuba.video.browser.hv.bean.AdControl
import com.ju.wuba.video.browser.u.isBuyUser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App控制广告弹出的配置表
 */
object AdControlConfig : NormalConfigBase(
    dataStoreKey = lockVideoConfig,
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    /**
     * Each flow replays one value, so a collector that starts later still receives the latest one.
     */
    val globalActivityCallBack = MutableSharedFlow<HotVideoSwitch>(1)
    val globalSubCallback = MutableSharedFlow<SubControl>(1)
    val globalAdCallback = MutableSharedFlow<AdControl>(1)
    val splashAdCallback = MutableSharedFlow<AdControl>(1)

    fun refreshSubControl() {
    }

    fun refreshAdControl() {
        AppConfig.adControl = AdControl(
            "0",
            0,
            0,
            0,
            1
        )
    }

    fun refreshLockVideoSwitch() {
        AppConfig.hotSwitch = HotVideoSwitch(
            "0",
            0,
            "0",
            0,
            0,
            0,
            1,
            0
        )
    }

    fun refreshDirControl() {
        AppConfig.dirControl = DirControl(0, 1)
    }

    /**
     * refreshLockVideoSwitch is not called here, so AppConfig.hotSwitch changes only when that
     * method is called directly.
     */
    override fun updateConfig() {
        refreshSubControl()
        refreshAdControl()
        refreshDirControl()
    }

    fun uploadAdControl() {
        AppConfig.adControl = AdControl(
            "0",
            0,
            0,
            0,
            1
        )
        // tryEmit does not suspend, so this can be called from non-suspending code.
        splashAdCallback.tryEmit(AppConfig.adControl)
    }

    fun uploadSubControl() {
        val test = SubControl(
            0,
            0,
            vip = if(isBuyUser()) 1 else 0
        )
        AppConfig.subControl = test
        globalSubCallback.tryEmit(AppConfig.subControl)
    }
}
