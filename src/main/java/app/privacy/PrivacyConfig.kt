/*
 * Holds the app's fixed function cards and bottom tabs in one singleton. Each card takes its id
 * from generateFuncId, so ids follow declaration order starting at 1001. Tool cards are built
 * first and then placed as subFunctions inside the group cards of privacyMainTopList and
 * localPrivacyFuncList. A tool and its group therefore share the same bean instance, so a change
 * to a tool's var fields shows in both places. The tab helpers build the four main tabs and find a
 * tab's position by its funcType.
 */
package app.privacy

import android.content.Context
import app.channel.ChannelConfig
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.bean.TabItem
import com.umeng.umzid.R

object PrivacyConfig {

/**
 * This is the next id to hand out, and it grows through generateFuncId. Because it is a public
 * var, any outside write shifts every id issued after it.
 */
var funcId = 1001

/**
 * Returns the current value and then increments it: the first call gives 1001, the second 1002.
 */
fun generateFuncId(): Int {
    return funcId++
}

/**
 * This card gets the first id, 1001. The channel check for its name runs once, when the object
 * initializes.
 */
val privacyPicTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = if (ChannelConfig.isVivoChannelNative()) "加密图库" else "私密图库",
    funcDesc = "私人照片 加密查看",
    funcTextColor = "#FFFFFFFF",
    layoutType = 2,
    funcType = 1,
    funcIconRes = R.drawable.ic_privacy_pics_icon,
    backgroundColors = listOf("#FF7B405C", "#FFB17A6A"),
    funcImgBg = R.drawable.privacy_pics_bg
)

/**
 * This card gets id 1002. It passes no funcDesc, so it keeps the empty default.
 */
val encryptTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = "播放器加密",
    funcTextColor = "#FFFFFFFF",
    layoutType = 0,
    funcType = 2,
    funcIconRes = R.drawable.ic_privacy_video_icon,
    backgroundColors = listOf("#FF315B68", "#FF6A6788"),
    funcImgBg = R.drawable.privacy_video_bg
)

/**
 * This card gets id 1003 and, like encryptTool, has no description.
 */
val calculatorTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = "伪装计算器",
    funcTextColor = "#FFFFFFFF",
    layoutType = 0,
    funcType = 7,
    funcIconRes = R.drawable.ic_calculator_icon,
    backgroundColors = listOf("#FF9A7350", "#FFB5895A"),
    funcImgBg = R.drawable.calculator_bg
)

/**
 * List arguments are evaluated left to right, so the single card gets 1004 and the group gets
 * 1005. The group reuses the three tool instances above, which must already be initialized, so
 * they stay declared before this list. Because the list is mutable, callers can add or remove
 * cards at runtime.
 */
val privacyMainTopList: MutableList<MainFunctionBean> = mutableListOf(
    MainFunctionBean(
        funcId = generateFuncId(),
        functionName = if (ChannelConfig.isVivoChannelNative()) "加密影视库" else "私密影视库",
        funcDesc = "本地视频 隐藏播放",
        funcTextColor = "#FFFFFFFF",
        layoutType = 18,
        funcType = 0,
        funcIconRes = R.drawable.ic_privacy_play_icon,
        backgroundColors = listOf("#FF7D4857", "#FFB57A5D"),
        funcImgBg = R.drawable.privacy_play_bg
    ),
    MainFunctionBean(
        funcId = generateFuncId(),
        functionName = "组合",
        layoutType = 27,
        funcIconRes = 0,
        backgroundColors = listOf("#FF734658", "#FF9C754A"),
        subFunctions = listOf(
            privacyPicTool, encryptTool, calculatorTool
        )
    )
)

//==================本地组合功能===================

val localCaptureTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = "入侵抓拍",
    funcTextColor = "#FFFFFFFF",
    layoutType = 13,
    funcType = 10,
    funcIconRes = R.drawable.ic_capture_video,
    backgroundColors = emptyList()
)
/**
 * The capture tool above gets 1006, and this one gets 1007. All four local tools pass an empty
 * backgroundColors list.
 */
val localConversionTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = "视频格式\n转换",
    funcTextColor = "#FFFFFFFF",
    layoutType = 13,
    funcType = 15,
    funcIconRes = R.drawable.ic_video_format_exchange,
    backgroundColors = emptyList()
)

/**
 * This card gets id 1008.
 */
val localWaterMarkTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = "视频水印",
    funcTextColor = "#FFFFFFFF",
    layoutType = 13,
    funcType = 18,
    funcIconRes = R.drawable.ic_video_watermark,
    backgroundColors = emptyList()
)

/**
 * This card gets id 1009, the last of the local tools.
 */
val localBraveDorTool: MainFunctionBean = MainFunctionBean(
    funcId = generateFuncId(),
    functionName = "VR播放器",
    funcTextColor = "#FFFFFFFF",
    layoutType = 13,
    funcType = 20,
    funcIconRes = R.drawable.ic_vr_player,
    backgroundColors = emptyList()
)


/**
 * These are two groups of two tools each, with ids 1010 and 1011. Neither passes a funcType, so
 * both keep the default 0.
 */
val localPrivacyFuncList: MutableList<MainFunctionBean> = mutableListOf(
    MainFunctionBean(
        funcId = generateFuncId(),
        functionName = "组合1",
        funcTextColor = "#FFFFFFFF",
        layoutType = 25,
        backgroundColors = emptyList(),
        subFunctions = listOf(
            localCaptureTool, localConversionTool
        )
    ),
    MainFunctionBean(
        funcId = generateFuncId(),
        functionName = "组合2",
        funcTextColor = "#FFFFFFFF",
        layoutType = 25,
        backgroundColors = emptyList(),
        subFunctions = listOf(
            localWaterMarkTool, localBraveDorTool
        )
    )
)

/**
 * Scans the list and returns the index of the first tab whose funcType equals type. It returns -1
 * when nothing matches or the list is empty. With getMainTabs, type 22 gives 1 and type 5 gives
 * -1.
 */
fun getCurrentTabIndex(tabList: List<TabItem>, type: Int): Int {
    tabList.forEachIndexed { index, tabItem ->
        if (tabItem.funcType == type) {
            // forEachIndexed is inline, so this return exits getCurrentTabIndex itself and not
            // just the lambda.
            return index
        }
    }

    return -1
}

/**
 * Builds a new four-tab list on every call. The funcType values 13, 22, 0 and 14 are what
 * getCurrentTabIndex matches against.
 */
fun getMainTabs(context: Context): List<TabItem> {
    // Only the third tab's label comes from a string resource, chosen by the channel check; the
    // other labels are fixed text.
    val str =
        context.getString(if (ChannelConfig.isVivoChannelNative()) R.string.video_browser_vivo else R.string.video_browser)
    return listOf(
        TabItem("播放器", R.drawable.ic_main_tab_1, selectedColor = "#FFFFFFFF", funcType = 13),
        TabItem("浏览器", R.drawable.ic_main_tab_2, selectedColor = "#FFFFFFFF", funcType = 22),
        TabItem(str, R.drawable.ic_main_tab_3, selectedColor = "#FFFFFFFF", funcType = 0),
        TabItem("我的", R.drawable.ic_main_tab_4, selectedColor = "#FFFFFFFF", funcType = 14)
    )
}

/**
 * Read once, when the object first loads, from the app_name string resource. It stays null if the
 * application context was null at that moment, and it is not refreshed later.
 */
val appPackageName = PrivacyPlayerApplication.context?.getString(R.string.app_name)
}
