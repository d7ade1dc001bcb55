/*
 * Groups a list of InfoBean items under an optional tag, which defaults to null.
 */
package app.collection

import com.ju.wuba.video.browser.collectionInfo.data.InfoBean

data class InfoShow(
    val info: ArrayList<InfoBean>,
    val tag: String? = null,
)
