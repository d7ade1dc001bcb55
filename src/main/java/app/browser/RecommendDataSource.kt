/*
 * Builds the fixed list of recommended sites for the browser home, picking one of two six-entry
 * lists by the configured app package name.
 */
package app.browser

import com.ju.wuba.video.browser.R
import app.privacy.PrivacyConfig
import app.datastore.ServerUrls

/**
 * Evaluated once, when this file's top-level properties initialize, so later changes to
 * appPackageName keep the first list; the mutable list is exposed as read-only List.
 */
val localRecommendDataList: List<RecommendBrowser> =
    if (PrivacyConfig.appPackageName == "密仓隐私浏览器") {
        // Each list opens with a local entry that has an empty URL and funcType 0, not the default
        // 21; others route their URL through ServerUrls.orSetting.
        mutableListOf(
            RecommendBrowser(R.drawable.home_scene, "私密影视库", "", 0),
            RecommendBrowser(R.drawable.bilibili, "哔哩哔哩", ServerUrls.orSetting("https://m.bilibili.com/"),),
            RecommendBrowser(R.drawable.v5, "腾讯视频", ServerUrls.orSetting("https://m.v.qq.com/x/m/channel/figure/index?ptag=v_qq_com%23v.index.adaptor%233&mreferrer=https://m.baidu.com/&")),
            RecommendBrowser(R.drawable.ypuku, "优酷", ServerUrls.orSetting("https://youku.com/")),
            RecommendBrowser(R.drawable.i3, "爱奇艺", ServerUrls.orSetting("https://m.iqiyi.com/")),
            RecommendBrowser(R.drawable.wb, "微博", ServerUrls.orSetting("https://weibo.com/"))
        )
    } else {
        mutableListOf(
            RecommendBrowser(R.drawable.anime, "私密影视库", "", 0),
            RecommendBrowser(R.drawable.website_zh, "知乎", ServerUrls.orSetting("https://www.zhihu.com/")),
            RecommendBrowser(R.drawable.bilibili, "哔哩哔哩", ServerUrls.orSetting("https://www.bilibili.com/")),
            RecommendBrowser(R.drawable.wb, "微博", ServerUrls.orSetting("https://weibo.com/")),
            RecommendBrowser(R.drawable.tb, "淘宝", ServerUrls.orSetting("https://www.taobao.com/")),
            RecommendBrowser(R.drawable.jd, "京东", ServerUrls.orSetting("https://www.jd.com/"))
        )
    }
