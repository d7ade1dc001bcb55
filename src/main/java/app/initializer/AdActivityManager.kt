/*
 * Tracks live ad activities in two lists fed by lifecycle callbacks, so they can be finished in
 * bulk. It also schedules a delayed config refresh after policy consent. init must run before any
 * ad activity is created, or earlier ones are never recorded. onActivityCreated adds matching
 * activities and onActivityDestroyed removes them, so the lists hold only activities not yet
 * destroyed.
 */
package app.initializer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AdCloseHelper
import app.config.AppConfig
import app.remoteconfig.ConfigManager
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdActivityManager {
    /**
     * Both lists are plain ArrayLists with no locking. They rely on lifecycle callbacks arriving
     * on the main thread.
     */
    val adInterActs: MutableList<Activity> = ArrayList()
    val adRewardActs: MutableList<Activity> = ArrayList()
    fun init(appApplication: Application){
        appApplication.registerActivityLifecycleCallbacks(AdLifecycleCallbacks())
    }
    /**
     * finish only schedules destruction, so the list is cleared here rather than waiting for
     * onActivityDestroyed. The later remove calls then find nothing.
     */
    fun closeAllInter() {
        for (act in adInterActs){
            act.finish()
        }
        adInterActs.clear()
    }
    fun closeAllReward() {
        for (act in adRewardActs){
            act.finish()
        }
        adRewardActs.clear()
    }
    class AdLifecycleCallbacks : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(
            activity: Activity,
            bundle: Bundle?
        ) {
            // An activity that matches both checks is held in both lists.
            if (AdCloseHelper.isInterAdAct(activity)){
                adInterActs.add(activity)
            }
            if (AdCloseHelper.isVideoAct(activity)){
                adRewardActs.add(activity)
            }
            AdCloseHelper.showCloseIfNeed(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            adInterActs.remove(activity)
            adRewardActs.remove(activity)
        }
    }

    /**
     * 在用户点击同意隐私政策之后，延迟再通知服务端当前的用户配置
     */
    fun refreshNormalConfigurationUser() {
        // Returns early if the user has not accepted the policy. Otherwise it waits one second on
        // the IO dispatcher before updating the config.
        PrivacyPlayerApplication.applicationScope.launch(Dispatchers.IO) {
            if (!AppConfig.getClickUserPolicy()) {
                return@launch
            }
            delay(1000)
            ConfigManager.updateConfig()
        }
    }

}
