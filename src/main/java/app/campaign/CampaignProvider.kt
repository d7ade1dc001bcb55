/*
 * Each read calls through to app.config3 again; the JvmName keeps the getter apart from
 * getKeyWordCampaign.
 */
package app.campaign

object CampaignProvider {
    /**
     * The campaign keyword of a bought user (e.g. containing "_sign_" or "_nostart_"); "" for
     * every other user.
     */
    val keyWordCampaign: String
        @JvmName("keyWordCampaignValue") get() = getKeyWordCampaign()

    fun getKeyWordCampaign(): String = app.config3.getKeyWordCampaign()
}
