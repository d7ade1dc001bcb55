/*
 * A plain holder for one collection scene: its type, title, purpose, scene text, collected flag
 * and InfoShow groups.
 */
package app.collection

class CollectionScene(
    val type: Int,
    val title: String,
    val purpose: String,
    val scene: String,
    var isCollect: Boolean,
    val infoArray: ArrayList<InfoShow>
)
