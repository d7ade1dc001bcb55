/*
 * Asks the fragment's hotVideoViewModel to parse video data only when the flag is true; false does
 * nothing.
 */
package com.ju.wuba.video.browser.main

class BuyUserCollector(private val fragment: MainFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isVip: Boolean) {
        if (isVip) {
            fragment.hotVideoViewModel.parseVideoData()
        }
    }
}
