/*
 * Carries whether a screen was opened from settings; it defaults to false.
 */
package app.bean

class SettingFlag(val fromSetting: Boolean = false)
