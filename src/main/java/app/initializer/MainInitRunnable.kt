/*
 * Runs one of two startup paths chosen by from, so the same Runnable class can be posted for
 * either stage.
 */
package app.initializer

import android.app.Application
import ads.pangle.PangleAds
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import app.initializer.MainProcessInitializer.Companion.CriticalInitCallback
import app.initializer.MainProcessInitializer.Companion.DeferredStartupCoroutine
import kotlinx.coroutines.launch

class MainInitRunnable(private val appContext: Application, private val from:Int) : Runnable {

    override fun run() {
        // Zero launches the deferred coroutine in the application scope. Any other value, such as
        // 1, starts Pangle with the critical callback and logs before and after the init call.
        if (from==0){
            StageLogger.log("MainProcessInitializer", "deferred init scheduled")
            PrivacyPlayerApplication.applicationScope.launch(block = DeferredStartupCoroutine(appContext))
        }else{
            StageLogger.log("MainProcessInitializer", "critical init start")
            PangleAds.init(appContext, CriticalInitCallback)
            StageLogger.log("MainProcessInitializer", "critical init queued")
        }

    }
}
