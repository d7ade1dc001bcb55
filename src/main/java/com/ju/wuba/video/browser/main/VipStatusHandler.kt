/*
 * For a true VIP value, marks the video and picture tabs as clicked and records VIP in AppEnv; a
 * false value skips those steps.
 */
package com.ju.wuba.video.browser.main

import app.config.AppConfig
import app.datastore.Logger2
import app.video.browser.AppEnv

class VipStatusHandler(
    private val activity: MainActivity
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isVip: Boolean) {
        Logger2.debug("MainActivity_tag", "flowVip $isVip")
        if (isVip) {
            AppConfig.setVideoTabClick(true)
            AppConfig.setPicTabClick(true)
            AppEnv.initVipStatus(isVip)
        }
        // The tutorial entrance is updated for both values.
        activity.updateTutorialEntrance(isVip)
    }
}
