/*
 * Describes one function card, with its id, name, colors, layout and drawable resources, for Gson
 * mapping or for building in code. A group card lists its child cards in subFunctions.
 */
package app.privacy

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: funcName fills functionName, and widgetPreviewRes
 * fills funcIconRes. backgroundColors has no default, so every constructor call must pass it.
 */
data class MainFunctionBean(
    @SerializedName("funcId")
    var funcId: Int = 0, //功能id
    @SerializedName("funcName")
    var functionName: String = "", //功能名称
    @SerializedName("funcDesc")
    var funcDesc: String = "",
    @SerializedName("funcTextColor")
    var funcTextColor: String = "#FFFFFFFF",
    @SerializedName("layoutType")
    var layoutType: Int = 0,
    @SerializedName("funcType")
    var funcType: Int = 0,
    @SerializedName("widgetPreviewRes")
    @DrawableRes
    var funcIconRes: Int = 0,
    @SerializedName("backgroundColors")
    var backgroundColors: List<String>,
    @SerializedName("subFunctions")
    val subFunctions: List<MainFunctionBean> = emptyList(),
    @SerializedName("funcImgBg")
    @DrawableRes
    var funcImgBg: Int = 0,
)
