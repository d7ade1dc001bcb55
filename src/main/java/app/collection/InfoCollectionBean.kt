/*
 * A Gson-mapped record that pairs a parent type and an item type with a set of InfoBean contents.
 */
package app.collection

import com.ju.wuba.video.browser.collectionInfo.data.InfoBean
import com.google.gson.annotations.SerializedName

/**
 * Because contents is a HashSet, InfoBeans that are equal to each other are kept only once.
 */
data class InfoCollectionBean(
    @SerializedName("typeParent")
    val typeParent: Int,
    @SerializedName("typeItem")
    val typeItem: Int,
    @SerializedName("contents")
    val contents: HashSet<InfoBean>
)
