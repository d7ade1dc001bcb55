package app.collection

import com.ju.wuba.video.browser.collectionInfo.data.InfoBean
import g7.c_2

/**
 * contents is a HashSet, so equal InfoBean entries collapse into one.
 */
data class InfoCollectionBean(
    @c_2("typeParent")
    val typeParent: Int,
    @c_2("typeItem")
    val typeItem: Int,
    @c_2("contents")
    val contents: HashSet<InfoBean>
)
