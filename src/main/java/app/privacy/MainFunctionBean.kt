package app.privacy

import androidx.annotation.DrawableRes
import g7.c_2

/**
 * backgroundColors has no default, so every instance must supply it, possibly empty.
 */
data class MainFunctionBean(
    @c_2("funcId")
    var funcId: Int = 0, //功能id
    @c_2("funcName")
    var functionName: String = "", //功能名称
    @c_2("funcDesc")
    var funcDesc: String = "",
    @c_2("funcTextColor")
    var funcTextColor: String = "#FFFFFFFF",
    @c_2("layoutType")
    var layoutType: Int = 0,
    @c_2("funcType")
    var funcType: Int = 0,
    @c_2("widgetPreviewRes")
    @DrawableRes
    var funcIconRes: Int = 0,
    @c_2("backgroundColors")
    var backgroundColors: List<String>,
    @c_2("subFunctions")
    val subFunctions: List<MainFunctionBean> = emptyList(),
    @c_2("funcImgBg")
    @DrawableRes
    var funcImgBg: Int = 0,
)
