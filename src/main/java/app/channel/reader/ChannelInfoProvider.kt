/*
 * Reads build-time channel meta-data from the package manager; any failure or a missing CHANNEL
 * yields null.
 */
package app.channel.reader

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the channel written into the app's manifest as application meta-data "CHANNEL" (and
 * "CAMPAIGN"); null when the build carries no channel.
 */
object ChannelInfoProvider {
    fun getChannelInfo(context: Context): ChannelInfo? {
        val metaData = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull() ?: return null
        // Without CHANNEL the result is null even when CAMPAIGN is set; campaign alone may be
        // null.
        val channel = metaData.getString("CHANNEL") ?: return null
        return ChannelInfo(channel, metaData.getString("CAMPAIGN"))
    }
}
