/*
 * Function object that starts GalroNexInfoActivity from the activity with index 3 and its
 * mockBean.
 */
package com.ju.wuba.video.browser.mockabs

/**
 * Params: NONE
 * Return: Unit
 */
internal class InteractInfoAction3(private val activity: MockInteractActivity) :
    () -> Unit {
    override fun invoke() {
        activity.startActivity(GalroNexInfoActivity.newIntent(activity, 3, activity.mockBean))
    }
}
