/*
 * Maps a Gson-deserialized membership product, with prices in integer cents and validity-period
 * fields, to Chinese display strings, and passes it between Android components as a Parcelable.
 * The price helpers divide cents by 100.0 and hand the result to the two-significant-decimal
 * formatter. The name and title helpers branch on validityType and validityTime, and switch their
 * unit wording when skuType marks a renewal. getSubConfirmText joins the trial price and period
 * with the renewal sentence from getSingleValidityTimeText. writeToParcel and SkuItemCreator must
 * write and read fields in the same order, with a 0/1 flag before each nullable number.
 */
package com.ju.wuba.video.browser.billing.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.billing.getTo2Decimal
import app.billing.to2SignificantDecimal as getTo2SignificantDecimal
import app.util.trimZero
import com.google.gson.annotations.SerializedName

@Keep
data class SkuItem(
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("display") val display: Int = 0,
    @SerializedName("originalAmount") val originalAmount: Int = 0,
    @SerializedName("position") val position: String? = null,
    @SerializedName("skuId") val skuId: Int = 0,
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("validityTime") val validityTime: Int? = null,
    @SerializedName("validityType") val validityType: String? = null,
    @SerializedName("singleAmount") val singleAmount: Int = 0,
    @SerializedName("singleValidityTime") val singleValidityTime: Long? = null,
    @SerializedName("singleValidityType") val singleValidityType: String? = null,
    @SerializedName("signMode") val signMode: String? = null,
    @SerializedName("skuType") val skuType: String? = null
) : Parcelable {

    /***
     * 单位元
     */
    fun getAmount2Significant():String{
        // amount is in cents, so 1990 becomes 19.9 before formatting.
        return getTo2SignificantDecimal(amount / 100.0)
    }

    /***
     * 即时优惠
     * 优惠差价
     */
    fun getAmountInstantDeduction():String{
        // The price difference in yuan: originalAmount 3000 and amount 1990 give 10.1. Nothing
        // clamps the result, so an amount above originalAmount produces a negative figure.
        return getTo2SignificantDecimal((originalAmount-amount) / 100.0)
    }

    fun getOriginAmount2Significant():String{
        return getTo2SignificantDecimal(originalAmount / 100.0)
    }

    /**
     * Builds the renewal sentence from the single* fields. IAP items get an empty string. Any type
     * other than year, month, day, hour or minute yields the literal "Undefined".
     */
    fun getSingleValidityTimeText():String{
        if(isIAP()) return ""
        return if(singleValidityType == "year"){
            // A missing singleValidityTime counts as 1. A year value above 1 is worded as a
            // permanent-membership renewal rather than a yearly one.
            var ut = singleValidityTime?:1
            val amount2Significant = getTo2SignificantDecimal(singleAmount / 100.0)
            if(ut>1){
                "之后以￥${amount2Significant} 续费永久会员"
            }else{
                "之后以￥${amount2Significant}/年续费"
            }
        }else if(singleValidityType == "month"){
            "之后以￥${getTo2SignificantDecimal(singleAmount / 100.0)}/月续费"
        }else if(singleValidityType == "day"){
            var ut = singleValidityTime?:1
            val amount2Significant = getTo2SignificantDecimal(singleAmount / 100.0)
            // Any multiple of 7 days is worded per week, so 14 days still reads /周. A value of 10
            // reads /10天.
            if(ut%7==0L){
                "之后以￥${amount2Significant}/周续费"
            }else{
                "之后以￥${amount2Significant}/${ut}天续费"
            }
        }else if(singleValidityType == "hour"){
            "之后以￥${getTo2SignificantDecimal(singleAmount / 100.0)}/小时续费"
        }else if(singleValidityType == "minute"){
            "之后以￥${getTo2SignificantDecimal(singleAmount / 100.0)}/分钟续费"
        }else{
            "Undefined"
        }
    }

    /**
     * The checks run in order. "forever" wins even when validityTime is 0, and otherwise 0 gives
     * an empty name. Month 12 and year 1 share the yearly label. Month 2 falls through to the
     * composed text "2个月会员". A null validityTime is printed as "null" in that template.
     */
    fun getSkuName(): String {
        return if (validityType == "forever") "永久会员"
        else if (validityTime == 0) ""
        else if (validityType == "month" && validityTime == 1) "月度会员"
        else if (validityType == "month" && validityTime == 3) "季度会员"
        else if (validityType == "month" && validityTime == 6) "半年会员"
        else if ((validityType == "month" && validityTime == 12) || (validityType == "year" && validityTime == 1)) "年度会员"
        else {
            val unit = when {
                // Renewal SKUs get discount wording only for day, hour and minute. Renewal year or
                // month items fall through to the ordinary units.
                isRenewal() && validityType == "day" -> "天优惠"
                isRenewal() && validityType == "hour" -> "小时优惠"
                isRenewal() && validityType == "minute" -> "分钟优惠"
                validityType == "year" -> "年会员"
                validityType == "month" -> "个月会员"
                validityType == "day" -> "天会员"
                validityType == "hour" -> "小时会员"
                validityType == "minute" -> "分钟会员"
                else -> ""
            }
            "${validityTime}${unit}"
        }
    }

    /**
     * Follows the same branch order as getSkuName but uses shorter labels for the fixed periods.
     * Its composed fallback is identical to getSkuName's.
     */
    fun getSkuTitle(): String {
        return if (validityType == "forever") "终身会员"
        else if (validityTime == 0) ""
        else if (validityType == "month" && validityTime == 1) "月会员"
        else if (validityType == "month" && validityTime == 3) "季会员"
        else if (validityType == "month" && validityTime == 6) "半年会员"
        else if ((validityType == "month" && validityTime == 12) || (validityType == "year" && validityTime == 1)) "年会员"
        else {
            val unit = when {
                isRenewal() && validityType == "day" -> "天优惠"
                isRenewal() && validityType == "hour" -> "小时优惠"
                isRenewal() && validityType == "minute" -> "分钟优惠"
                validityType == "year" -> "年会员"
                validityType == "month" -> "个月会员"
                validityType == "day" -> "天会员"
                validityType == "hour" -> "小时会员"
                validityType == "minute" -> "分钟会员"
                else -> ""
            }
            "${validityTime}${unit}"
        }
    }

    fun getSpecialSubTitle(): String {
        // Per-day price in yuan. It stays "0.01" when validityType is null or unmatched, which
        // includes hour and forever. Month assumes 30 days and year 365, so amount 3000 for one
        // month gives 1 per day.
        var beishu = "0.01"
        if (validityType != null) {
            when (validityType) {
                "day" -> {
                    beishu = trimZero(
                        getTo2Decimal(amount / 100.0 / (this.validityTime ?: 1))
                    )
                }
                "year" -> beishu = trimZero(
                    getTo2Decimal(
                        amount / 100.0 / ((this.validityTime ?: 1) * 365)
                    )
                )
                "month" -> beishu = trimZero(
                    getTo2Decimal(
                        amount / 100.0 / ((this.validityTime ?: 1) * 30)
                    )
                )
                "minute" -> {
                    // Minute items report the whole price without dividing by time.
                    beishu = trimZero(getTo2Decimal(amount / 100.0))
                }
            }
        }
        return beishu
    }

    /**
     * Appends /天 for every type, including minute items, whose value is the full price.
     */
    fun getSpecialSubTitle2() = "¥${getSpecialSubTitle()}/天"

    fun getSubConfirmText(): String {
        var retString = ""
        val validityUnit = when (validityType) {
            "year" -> "年"
            "month" -> "个月"
            "day" -> "天"
            "hour" -> "小时"
            "minute" -> "分钟"
            else -> ""
        }

        // For a day item with validityTime 7, the text is the formatted trial price, 元试用7天, a
        // comma, and then the renewal sentence. A null validityTime prints as "null".
        retString =
            "${getAmount2Significant()}元试用$validityTime$validityUnit，${getSingleValidityTimeText()}"
        return retString
    }

    fun getSubTip() =
        if (validityType == "forever") "永久解锁所有功能"
        else "解锁所有功能"

    /**
     * The nullable equals returns false when skuType is null, so a missing type is neither IAP nor
     * a renewal.
     */
    fun isIAP() = skuType.equals(SKU_IPA)
    fun isRenewal() = skuType == SKU_SUB

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.amount)
        out.writeString(this.createTime)
        out.writeInt(this.display)
        out.writeInt(this.originalAmount)
        out.writeString(this.position)
        out.writeInt(this.skuId)
        out.writeInt(this.sort)
        out.writeString(this.updateTime)
        // A nullable number is written as a 0/1 presence flag, followed by the value only when the
        // flag is 1. createFromParcel reads it back the same way.
        if (this.validityTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(validityTime)
        }
        out.writeString(this.validityType)
        out.writeInt(this.singleAmount)
        if (this.singleValidityTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(singleValidityTime)
        }
        out.writeString(this.singleValidityType)
        out.writeString(this.signMode)
        out.writeString(this.skuType)
    }

    companion object {
        const val MAIN_SKU = "main_sku"
        const val MAIN_SKU_WECHAT_1 = "main_sku_wechat_1"
        const val PRESS_ICON = "press_icon"
        const val SUB_SIGN = "sign"
        const val SUB_PAY_SIGN = "paySign"
        const val SKU_SUB = "PAYSUB"
        const val SKU_IPA = "IAP"

        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = SkuItemCreator()
    }

    class SkuItemCreator : Parcelable.Creator<SkuItem> {
        override fun createFromParcel(`in`: Parcel): SkuItem {
            // Reads fields in exactly the order writeToParcel writes them. Changing one side
            // without the other misaligns every field that follows. For nullable numbers, the flag
            // is read first and the value only when the flag is nonzero.
            return SkuItem(
                amount = `in`.readInt(),
                createTime = `in`.readString(),
                display = `in`.readInt(),
                originalAmount = `in`.readInt(),
                position = `in`.readString(),
                skuId = `in`.readInt(),
                sort = `in`.readInt(),
                updateTime = `in`.readString(),
                validityTime = if (`in`.readInt() == 0) null else `in`.readInt(),
                validityType = `in`.readString(),
                singleAmount = `in`.readInt(),
                singleValidityTime =if (`in`.readInt() == 0) null else `in`.readLong(),
                singleValidityType = `in`.readString(),
                signMode = `in`.readString(),
                skuType = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<SkuItem?> {
            return arrayOfNulls<SkuItem>(size)
        }
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }
}
