package app.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import com.blankj.utilcode.util.Utils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/*
 * The job tests' share of the host's part (as StartApp does it for a run): the phone a test's app
 * starts on, and its clock.
 */

/**
 * A new process's state for this test's application: the app's settings read through utilcode's
 * application, the sticky battery state a phone holds, and free space on the data partition
 * (Robolectric's StatFs reports none, and the app's saves check it).
 */
fun newProcess(app: Application) {
    Utils.init(app)
    @Suppress("DEPRECATION")
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
}

/** The clock and the main looper run for [ms] in 100 ms steps; background work (network, disk) gets real time too. */
fun runFor(ms: Long) = repeat((ms / 100).toInt().coerceAtLeast(1)) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}

/** The next activity of that class the app starts, waiting up to [ms]; screens started on the way (ads) are passed by. */
fun nextStarted(app: Application, cls: Class<*>, ms: Long = 15000): Intent {
    repeat((ms / 100).toInt()) {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            if (intent.component?.className == cls.name) return intent
        }
        runFor(100)
    }
    throw AssertionError("${cls.simpleName} was not started")
}

/** The phone's package installer: an activity (not of this app) that answers ACTION_VIEW of an APK. */
fun packageInstaller(app: Application) {
    val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
    shadowOf(app.packageManager).addActivityIfNotPresent(installer)
    shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataType("application/vnd.android.package-archive")
    })
}
