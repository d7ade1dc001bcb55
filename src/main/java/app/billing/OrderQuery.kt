/*
 * Holds one order lookup result read by Gson through the serialized names, with zero or empty
 * defaults for each field. The status code string drives the three flags: 01 means processing, 02
 * success, and 03, 05 or 06 expired. Any other value, including empty, sets none of them.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 订单查询结果
 */
class OrderQuery {
    @SerializedName("skuId")
    var skuId: Int = 0

    @SerializedName("orderTime")
    var orderTime: Long = 0L

    @SerializedName("vipEffectiveTime")
    var vipEffectiveTime: Long = 0L

    /**
     * vip剩余时间
     */
    @SerializedName("vipRemainingTime")
    var vipRemainingTime: Long = 0L

    // 订单状态（01处理中、02成功、03/05/06已过期）
    @SerializedName("orderStatus")
    var orderStatus: String = ""

    /**
     * 交易号
     */
    @SerializedName("tradeNo")
    var tradeNo: String = ""

    /**
     * 有效期类型
     */
    @SerializedName("validityType")
    var validityType: String = ""


    /**
     * 是否已过期
     */
    val isExpired: Boolean
        get() = orderStatus == "03" || orderStatus == "06" || orderStatus == "05"

    /**
     * 是否已成功
     */
    val isSuccess: Boolean
        get() = orderStatus == "02"

    /**
     * 是否正在处理
     */
    val isProcessing : Boolean
        get() = orderStatus == "01"

    /**
     * Lists every field, status first, for logging.
     */
    override fun toString(): String {
        return "OrderQuery(orderStatus='$orderStatus', skuId=$skuId, orderTime=$orderTime, tradeNo='$tradeNo', validityType='$validityType', vipEffectiveTime=$vipEffectiveTime, vipRemainingTime=$vipRemainingTime)"
    }
}
