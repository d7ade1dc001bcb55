/*
 * Assigns each slot name a fixed integer, 1 to 84 with no gaps, numbered in the alphabetical order
 * of the names. The value, not the name, is what the slot tables and feed pools key on, so
 * changing a value moves a slot's settings to another slot.
 */
package app.ads

/**
 * Local ad slot ids (adIndex). Each slot has its own id: the id keys the slot's code id and type
 * (ads.pangle.AdSlots), its request mapping (AdRequestRegistry) and its feed pool, so no two slots
 * may share one.
 */
object AdConstants {
    const val ALBUM_LIST_FEED_AD = 1
    const val ALBUM_LIST_FEED_AD2 = 2
    const val CANCEL_UNINSTALL_REWARD_AD = 3
    const val CANCEL_UNINSTALL_VIP_NATIVE = 4
    /**
     * The cold-start pool keys its results by the strings "COLD_SPLASH", "COLD_INTERACT" and
     * "COLD_REWARD", not by these ids 5 to 7.
     */
    const val COLD_INTERACT = 5
    const val COLD_REWARD = 6
    const val COLD_SPLASH = 7
    const val ENTER_FUNCTION_INTERACT = 8
    const val ENTRANCE_BROWSER_INTERACT = 9
    const val ENTRANCE_CHANGE_ICON_INTERACT = 10
    const val ENTRANCE_CUTOUT_INTERACT = 11
    const val ENTRANCE_ENCRYPT_INTERACT = 12
    const val ENTRANCE_INTRUSION_CAPTURE_INTERACT = 13
    const val ENTRANCE_LOCAL_VIDEO_INTERACT = 14
    const val ENTRANCE_PLAY_LIST_INTERACT = 15
    const val ENTRANCE_PRIVACY_PIC_INTERACT = 16
    const val ENTRANCE_PRIVACY_VIDEO_INTERACT = 17
    const val ENTRANCE_PUZZLE_INTERACT = 18
    const val ENTRANCE_RESOURCE_CAPTURE_INTERACT = 19
    const val ENTRANCE_VIDEO_COMPRESS_INTERACT = 20
    const val ENTRANCE_WALLPAPER_INTERACT = 21
    const val EXTRACT_SAVE_INTERACT = 22
    const val FIRST_MAIN_INTERACT = 23
    const val FIRST_SPLASH = 24
    const val FREE_VIP_NATIVE = 25
    const val FREE_VIP_REWARD_AD = 26
    const val GLOBAL_INTERACT = 27
    const val GLOBAL_SPLASH = 28
    const val IMPORT_SOURCE_INTERACT = 29
    /**
     * Module code asks for slots by NativeAdIds, 101 and up; those ids are mapped onto slots such
     * as these in AdRequestRegistry.
     */
    const val INTRUSION_CAPTURE_MAIN_NATIVE = 30
    const val INTRUSION_CAPTURE_NATIVE = 31
    const val LOCK_VIDEO_DISMISS_INTERACT = 32
    const val LOCK_VIDEO_DISMISS_PROCESS_INTERACT = 33
    const val MAIN_BACK_INTERACT = 34
    const val MAIN_INFO = 35
    const val MAIN_INTERACT = 36
    const val MAIN_TAB_INTERACT = 37
    const val MINE_INFO = 38
    const val NEW_USER_CRYPT_BANNER = 39
    const val PLAY_LIST_FEED_AD = 40
    const val PLAY_LIST_NATIVE = 41
    const val PLAY_LIST_NATIVE_TWO = 42
    const val PRIVACY_LIB_LIST_NATIVE = 43
    const val PRIVACY_PICTURE_VIP_STATUS_NATIVE = 44
    const val PRIVACY_PIC_TAB_INTERACT = 45
    const val PRIVACY_VIDEO_TAB_INTERACT = 46
    const val PRIVACY_VIDEO_VIP_STATUS_NATIVE = 47
    const val RESOUCE_EXTRACT_NATIVE = 48
    const val RESOURCE_CAPTURE_MAIN_NATIVE = 49
    const val RESOURCE_CAPTURE_NATIVE = 50
    const val RESOURCE_EXTRACT_RESULT_NATIVE = 51
    const val SAVE_SUC_NATIVE = 52
    const val SEARCH_DETAIL_INTERACT = 53
    const val SEARCH_NATIVE = 54
    const val SECOND_MAIN_INTERACT = 55
    const val SECOND_SPLASH = 56
    const val SHORT_CUT_INTERACT_ONE = 57
    const val SHORT_CUT_INTERACT_THREE = 58
    const val SHORT_CUT_INTERACT_TWO = 59
    const val SHORT_CUT_SPLASH_ONE = 60
    const val SHORT_CUT_SPLASH_TWO = 61
    /**
     * SPLASH_COLD (62) and COLD_SPLASH (7) are separate slots with separate ids and settings.
     */
    const val SPLASH_COLD = 62
    const val SPLASH_HOT = 63
    const val SPLASH_HOT_AD_ONE = 64
    const val SPLASH_HOT_AD_TWO = 65
    const val SPLASH_HOT_INTERACT = 66
    const val THIRD_MAIN_INTERACT = 67
    const val UNINSTALL_CLEAN_INTERACT = 68
    const val UNINSTALL_CLEAN_NATIVE = 69
    const val UNINSTALL_CLEAN_REWARD = 70
    const val UNLOCK_FUN_DETAIL_NATIVE = 71
    const val UNLOCK_FUN_DETAIL_VIDEO = 72
    const val UNLOCK_FUN_HOT_INTERACT = 73
    const val UNLOCK_FUN_HOT_INTERACT2 = 74
    const val UNLOCK_FUN_HOT_VIDEO = 75
    const val UNLOCK_FUN_INTERACT = 76
    const val UNLOCK_FUN_NATIVE = 77
    const val UNLOCK_FUN_VIDEO = 78
    const val VIDEO_COMPRESS_MAIN_NATIVE = 79
    const val VIDEO_COMPRESS_NATIVE = 80
    /**
     * A name ending in BANNER does not by itself size the ad: AdAspectRatios uses the type AdSlots
     * records for this id.
     */
    const val WALLPAPER_BANNER = 81
    const val WALLPAPER_DETAIL_BACK_INTERACT = 82
    const val WALLPAPER_DETAIL_SCROLL_INTERACT = 83
    /**
     * The highest id is 84, so a new slot takes 85, which stays below the NativeAdIds range
     * starting at 101; existing values must not shift, since the slot tables key on them.
     */
    const val WALLPAPER_LIST_FEED_AD = 84
}
