/*
 * Decides whether the subscription step should be shown. The answer depends on whether the user is
 * a buy user and on the channel campaign string.
 */
package com.ju.wuba.video.browser.open

import app.channel.ChannelConfig
import app.datastore.Logger2
import com.ju.wuba.video.browser.u.isBuyU

object IsShowSubPredicate : () -> Boolean {
    override fun invoke(): Boolean {
        Logger2.debug("SplashActivity_tag", "isShowSub ${ChannelConfig.isCampaign()} ${!ChannelConfig.campaign.contains("_nostart_")}")

        // This reduces to !isBuyU() || campaign does not contain "_nostart_". The only false case
        // is a buy user whose campaign contains "_nostart_", for example "x_nostart_y".
        return (isBuyU() && !ChannelConfig.campaign.contains("_nostart_")) || !isBuyU()
    }
}
