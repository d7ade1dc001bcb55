/*
 * Stores three boolean block flags and tells whether any has been saved yet.
 */
package app.block

import android.content.SharedPreferences

class BlockFlagStore(private val sp: SharedPreferences) {
    fun hasBlockFlags() = sp.contains("block_ad_only") ||
            sp.contains("block_vip_only") ||
            sp.contains("media_source_nature")

    fun saveBlockFlags(ops: List<String>) {
        sp.edit().apply {
            // Each key gets an explicit value, so an empty list writes three false entries and
            // hasBlockFlags then returns true.
            putBoolean("block_ad_only", "block_ad_only" in ops)
            putBoolean("block_vip_only", "block_vip_only" in ops)
            putBoolean("media_source_nature", "media_source_nature" in ops)
        }.apply()
    }
}
