/*
 * Answers which distribution channel and campaign this build belongs to, to pick launcher icons
 * and switch ad and start-page behavior. Channel checks read the name from
 * ChannelHelper.getChannel, mostly through the application context, and campaign checks read the
 * keyword from CampaignProvider; several checks also require isBuyU. Most checks return false on
 * any Throwable, while isVivoChannel, isHuaWeiChannel and isOppoChannel let a lookup failure reach
 * the caller.
 */
package app.channel

import android.content.Context
import androidx.annotation.DrawableRes
import app.campaign.CampaignProvider
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.u.isBuyU

object ChannelConfig {

    val campaign: String
        @JvmName("campaignValue") get() = getCampaign()

    fun getCampaign():String{

        return CampaignProvider.getKeyWordCampaign()

    }

    fun getChannel(context: Context):Boolean{

        // Compares case-sensitively, unlike the other checks, so a channel of "Huawei" gives false
        // here; the lookup is repeated for each comparison.
        return ChannelHelper.getChannel(context) == "huawei"||ChannelHelper.getChannel(context)=="vivo"||ChannelHelper.getChannel(context)=="oppo"||ChannelHelper.getChannel(context)=="xiaomi"
    }

    @DrawableRes
    fun getIconResource():Int{

        // Vivo or oppo wins first, then Kuaishou; because isKuaiShouChannel also matches "baidu",
        // the default channel from ChannelHelper gets the Kuaishou icon.
        return if (isOVChannel()) R.mipmap.ic_ov_move_logo else if (isKuaiShouChannel()) R.mipmap.ic_launcher_ks else R.mipmap.ic_launcher

    }

    @get:DrawableRes
    val roundIconResource: Int
        @JvmName("roundIconResourceValue") get() = getRoundIconResource()

    @DrawableRes
    fun getRoundIconResource():Int{

        // Same precedence as getIconResource, so the square and round icons come from the same
        // family.
        return if (isOVChannel()) R.mipmap.ic_ov_move_logo_round else if (isKuaiShouChannel()) R.mipmap.ic_launcher_round_ks else R.mipmap.ic_launcher_round

    }

    fun getMediaSource():String{

        return ""

    }

    fun isCampaign():Boolean{

        // A whitespace-only campaign counts as no campaign; isNotCampaign returns the exact
        // opposite.
        return !CampaignProvider.getKeyWordCampaign().isBlank()

    }

    fun isHuaweiChannelNative(context: Context):Boolean{
        return try {
            ChannelHelper.getChannel(context).equals("huawei",ignoreCase = true)&&!isBuyU()

        } catch (e: Throwable) {
            false
        }

    }

    fun isMarketNative(context: Context):Boolean{

        return try {

            getChannel(context)&&!isBuyU()

        } catch (e: Throwable) {
            false
        }
    }

    fun isVivoChannelNative():Boolean{
        return try {
            (ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("vivo",ignoreCase = true)||ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("oppo",ignoreCase = true))&&!isBuyU()

        } catch (e: Throwable) {
            false
        }

    }

    fun isTencentChannelNative():Boolean{
        return try {
            (ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("tencent",ignoreCase = true)||ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("other",ignoreCase = true))&&!isBuyU()

        } catch (e: Throwable) {
            false
        }
    }

    fun isOVChannel():Boolean{

        return try {
            // Exact matches ignoring case, so a channel such as "vivo_2" is false here yet true
            // for isVivoChannel, which uses contains.
            ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("vivo",ignoreCase = true)||ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("oppo",ignoreCase = true)

        } catch (e: Throwable) {
            false
        }
    }

    fun isBaiduChannelNative():Boolean{
        return true
    }

    fun isTencentChannel():Boolean{
        return try {
            // Substring match, so any channel containing "other" in any case, such as "Other01",
            // counts as Tencent.
            ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("tencent",ignoreCase = true)||ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("other",ignoreCase = true)

        } catch (e: Throwable) {
            false
        }
    }

    fun isVivoChannel():Boolean{

        return ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("vivo",ignoreCase = true)

    }

    fun isKuaiShouChannel():Boolean{

        return try {
            ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("KuaiShou",ignoreCase = true)||ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("baidu",ignoreCase = true)

        } catch (e: Throwable) {
            false
        }

    }

    //是否为华为渠道
    fun isHuaWeiChannel():Boolean{

        return ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("huawei",true)

    }

    //是否为OPPO渠道
    fun isOppoChannel():Boolean{

        return ChannelHelper.getChannel(PrivacyPlayerApplication.context).contains("oppo",true)

    }

    /**
     * 是否不开启强放开
     * */
    fun isNotStrongAdEnable():Boolean{

        // Case-sensitive substring test: a campaign "header" contains "ad", making this false and
        // isStrongAdEnable true; when isBuyU is false, both return false.
        return isBuyU()&&!CampaignProvider.getKeyWordCampaign().contains("ad")

    }

    /**
     * 是否开启强放开
     * */
    fun isStrongAdEnable():Boolean{

        return isBuyU()&&CampaignProvider.getKeyWordCampaign().contains("ad")

    }

    /**
     * 是否为非投流包
     * */
    fun isNotCampaign():Boolean{

        return CampaignProvider.getKeyWordCampaign().isBlank()

    }

    /**
     * 是否无启动页包
     * */
    fun isNoStartEnable():Boolean{

        // Substring test, so a campaign "nostart_ad" turns on both this and isStrongAdEnable.
        return isBuyU()&&CampaignProvider.getKeyWordCampaign().contains("nostart")

    }
}
