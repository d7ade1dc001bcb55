/*
 * Reads device state for callers holding a Context: the developer-options and USB-debugging
 * switches from system settings, the charge state from the sticky battery broadcast, and a rough
 * low-memory estimate from the heap limit.
 */
package app.datastore

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.provider.Settings

object DeviceStateUtil {

    /**
     * A missing setting defaults to 0, which gives false.
     */
    fun isEnableDev(context: Context) =
        Settings.Secure.getInt(
            context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) > 0

    fun isEnableAdb(context: Context) =
        Settings.Secure.getInt(
            context.contentResolver, Settings.Global.ADB_ENABLED, 0
        ) > 0

    /**
     * Check if device is charging
     */
    fun isBatteryCharging(context: Context): Boolean {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver only returns the last sticky battery intent; the !! throws
        // if there is none yet.
        val batteryStatus = context.registerReceiver(null, ifilter)!!

        // A missing plugged extra reads as -1, which falls to the else branch and gives false.
        return when (batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
            BatteryManager.BATTERY_PLUGGED_USB,
            BatteryManager.BATTERY_PLUGGED_AC,
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> true

            else -> false
        }
    }

    /**
     * 内存估计
     */
    fun isLowAndDevice() = Runtime.getRuntime().maxMemory() / 1048576 < 2048L


}
