/*
 * Function object that starts GalroNexInfoActivity with index 1 and the dialog's adBean, using the
 * dialog's context.
 */
package com.ju.wuba.video.browser.mockabs

/**
 * Params: NONE
 * Return: Unit
 */
internal class DialogInfoAction1(private val dialog: GalroNexDownloadBottomSheetDialog) :
    () -> Unit {
    override fun invoke() {
        val context = dialog.requireContext()
        dialog.startActivity(GalroNexInfoActivity.newIntent(context, 1, dialog.adBean))
    }
}
