/*
 * Resolves an integer ad index from AdConstants to a Pangle code id and AdType through one lookup
 * table. Three groups are declared separately and then merged into allSlots, which every lookup
 * function reads. Splash, feed and banner pairs are written out by hand, while each interstitial
 * and reward index shares one code id. Object properties initialise top to bottom, so the merged
 * map relies on the group maps being declared above it. Lookups for an unknown index return null,
 * except requireCodeId, which throws.
 */
package ads.pangle

import app.ads.AdConstants

/**
 * Maps each adIndex to its Pangle codeId and ad type.
 */
object AdSlots {

    /**
     * Code id and type returned for one index; as a data class, two slots with equal fields
     * compare equal even though associateWith builds a new instance per key.
     */
    data class Slot(
        val codeId: String,
        val type: AdType,
    )

    /**
     * Every index in this set maps to an interstitial slot built by the associateWith lambda.
     * Because the source is a set, two constants with the same Int value collapse into one key, so
     * the map can hold fewer entries than names listed.
     */
    val interstitialSlots: Map<Int, Slot> = setOf(
        AdConstants.MAIN_INTERACT,
        AdConstants.UNLOCK_FUN_INTERACT,
        AdConstants.MAIN_TAB_INTERACT,
        AdConstants.MAIN_BACK_INTERACT,
        AdConstants.UNLOCK_FUN_NATIVE,
        AdConstants.UNLOCK_FUN_DETAIL_NATIVE,
        AdConstants.WALLPAPER_DETAIL_SCROLL_INTERACT,
        AdConstants.WALLPAPER_DETAIL_BACK_INTERACT,
        AdConstants.SPLASH_HOT_INTERACT,
        AdConstants.UNLOCK_FUN_HOT_INTERACT,
        AdConstants.UNLOCK_FUN_HOT_INTERACT2,
        AdConstants.LOCK_VIDEO_DISMISS_INTERACT,
        AdConstants.UNINSTALL_CLEAN_INTERACT,
        AdConstants.LOCK_VIDEO_DISMISS_PROCESS_INTERACT,
        AdConstants.GLOBAL_INTERACT,
        AdConstants.ENTER_FUNCTION_INTERACT,
        AdConstants.IMPORT_SOURCE_INTERACT,
        AdConstants.PRIVACY_VIDEO_TAB_INTERACT,
        AdConstants.PRIVACY_PIC_TAB_INTERACT,
        AdConstants.COLD_INTERACT,
        AdConstants.FIRST_MAIN_INTERACT,
        AdConstants.SECOND_MAIN_INTERACT,
        AdConstants.THIRD_MAIN_INTERACT,
        AdConstants.SEARCH_DETAIL_INTERACT,
        AdConstants.SHORT_CUT_INTERACT_ONE,
        AdConstants.SHORT_CUT_INTERACT_TWO,
        AdConstants.SHORT_CUT_INTERACT_THREE,
        AdConstants.ENTRANCE_PRIVACY_VIDEO_INTERACT,
        AdConstants.ENTRANCE_PRIVACY_PIC_INTERACT,
        AdConstants.ENTRANCE_ENCRYPT_INTERACT,
        AdConstants.ENTRANCE_CHANGE_ICON_INTERACT,
        AdConstants.ENTRANCE_VIDEO_COMPRESS_INTERACT,
        AdConstants.ENTRANCE_RESOURCE_CAPTURE_INTERACT,
        AdConstants.ENTRANCE_INTRUSION_CAPTURE_INTERACT,
        AdConstants.ENTRANCE_LOCAL_VIDEO_INTERACT,
        AdConstants.ENTRANCE_WALLPAPER_INTERACT,
        AdConstants.ENTRANCE_BROWSER_INTERACT,
        AdConstants.ENTRANCE_PLAY_LIST_INTERACT,
        AdConstants.ENTRANCE_CUTOUT_INTERACT,
        AdConstants.ENTRANCE_PUZZLE_INTERACT,
        AdConstants.EXTRACT_SAVE_INTERACT,
    ).associateWith {
        Slot(
            codeId = "your_pangle_interstitial_code_id",
            type = AdType.INTERSTITIAL,
        )
    }

    /**
     * Public, unlike rewardSlots, so callers can test whether an index is a reward index without
     * touching code ids; rewardSlots is derived from it, so adding an index here also gives it a
     * reward slot.
     */
    val rewardIndexes: Set<Int> = setOf(
        AdConstants.UNLOCK_FUN_VIDEO,
        AdConstants.UNLOCK_FUN_DETAIL_VIDEO,
        AdConstants.UNLOCK_FUN_HOT_VIDEO,
        AdConstants.CANCEL_UNINSTALL_REWARD_AD,
        AdConstants.FREE_VIP_REWARD_AD,
        AdConstants.UNINSTALL_CLEAN_REWARD,
        AdConstants.COLD_REWARD,
    )

    /**
     * Private; reachable only through allSlots and the lookup functions.
     */
    private val rewardSlots: Map<Int, Slot> = rewardIndexes.associateWith {
        Slot(
            codeId = "your_pangle_reward_code_id",
            type = AdType.REWARDED,
        )
    }

    /**
     * Written as explicit pairs so splash and banner indexes can each carry their own code id
     * while feed indexes share one. With mapOf, if two constants share an Int value, the later
     * pair replaces the earlier one.
     */
    val splashAndFeedSlots: Map<Int, Slot> = mapOf(
        AdConstants.SPLASH_COLD to Slot("your_pangle_splash_code_id", AdType.SPLASH),
        AdConstants.SPLASH_HOT to Slot("your_pangle_splash_code_id", AdType.SPLASH),
        AdConstants.FIRST_SPLASH to Slot("your_pangle_first_splash_code_id", AdType.SPLASH),
        AdConstants.SECOND_SPLASH to Slot("your_pangle_second_splash_code_id", AdType.SPLASH),
        AdConstants.COLD_SPLASH to Slot("your_pangle_cold_splash_code_id", AdType.SPLASH),
        AdConstants.SHORT_CUT_SPLASH_ONE to Slot("your_pangle_short_cut_splash_one_code_id", AdType.SPLASH),
        AdConstants.SHORT_CUT_SPLASH_TWO to Slot("your_pangle_short_cut_splash_two_code_id", AdType.SPLASH),
        AdConstants.GLOBAL_SPLASH to Slot("your_pangle_global_splash_code_id", AdType.SPLASH),
        AdConstants.SPLASH_HOT_AD_ONE to Slot("your_pangle_splash_hot_ad_one_code_id", AdType.SPLASH),
        AdConstants.SPLASH_HOT_AD_TWO to Slot("your_pangle_splash_hot_ad_two_code_id", AdType.SPLASH),

        AdConstants.MAIN_INFO to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.MINE_INFO to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.PRIVACY_LIB_LIST_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.WALLPAPER_LIST_FEED_AD to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.ALBUM_LIST_FEED_AD to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.ALBUM_LIST_FEED_AD2 to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.UNINSTALL_CLEAN_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.FREE_VIP_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.CANCEL_UNINSTALL_VIP_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.SAVE_SUC_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.PRIVACY_VIDEO_VIP_STATUS_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.PRIVACY_PICTURE_VIP_STATUS_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.INTRUSION_CAPTURE_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.INTRUSION_CAPTURE_MAIN_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.PLAY_LIST_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.PLAY_LIST_NATIVE_TWO to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.PLAY_LIST_FEED_AD to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.VIDEO_COMPRESS_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.VIDEO_COMPRESS_MAIN_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.RESOURCE_CAPTURE_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.RESOURCE_CAPTURE_MAIN_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.SEARCH_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.RESOUCE_EXTRACT_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),
        AdConstants.RESOURCE_EXTRACT_RESULT_NATIVE to Slot("your_pangle_feed_code_id", AdType.FEED),

        AdConstants.NEW_USER_CRYPT_BANNER to Slot("your_pangle_new_user_crypt_banner_code_id", AdType.BANNER),
        AdConstants.WALLPAPER_BANNER to Slot("your_pangle_wallpaper_banner_code_id", AdType.BANNER),
    )

    /**
     * Merge order decides collisions: putAll overwrites existing keys, so an index in several
     * groups ends up with its reward slot over its interstitial slot, and either over a splash,
     * feed or banner slot. This property must stay below the three maps it reads, or they are
     * still null when buildMap runs.
     */
    val allSlots: Map<Int, Slot> = buildMap {
        putAll(splashAndFeedSlots)
        putAll(interstitialSlots)
        putAll(rewardSlots)
    }

    /**
     * Returns null for an index absent from every group; use requireCodeId where a value is
     * mandatory.
     */
    fun getCodeId(adIndex: Int): String? = allSlots[adIndex]?.codeId

    fun getType(adIndex: Int): AdType? = allSlots[adIndex]?.type

    /**
     * Throws IllegalStateException naming the index when no slot exists, for call sites that
     * cannot proceed without a code id.
     */
    fun requireCodeId(adIndex: Int): String {
        return checkNotNull(getCodeId(adIndex)) {
            "No pangle codeId configured for adIndex=$adIndex"
        }
    }
}
