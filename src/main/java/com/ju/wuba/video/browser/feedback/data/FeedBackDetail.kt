/*
 * Holds one feedback entry's full details as Gson maps them from JSON keys, including its reply
 * list, and tells whether its type text marks it as a refund-type entry.
 */
package com.ju.wuba.video.browser.feedback.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedBackDetail(
        @SerializedName("brand")
        val brand: String,
        @SerializedName("contact")
        val contact: String,
        @SerializedName("createTime")
        val createTime: String,
        @SerializedName("updateTime")
        val updateTime: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("feedbackDescription")
        val feedbackDescription: String,
        @SerializedName("feedbackPictures")
        val feedbackPictures: List<String> = emptyList(),
        @SerializedName("feedbackStatus")
        val feedBackStatus: Int = 0,
        val feedbackType: String,
        @SerializedName("feedbackTypeId")
        val feedbackTypeId: Long,
        @SerializedName("id")
        val id: Long,
        @SerializedName("orderNumber")
        val orderNumber: String,
        @SerializedName("packageName")
        val packageName: String,
        @SerializedName("replyList")
        val replyList: ArrayList<UserFeedbackReply>,
        @SerializedName("status")
        val status: Int,
        @SerializedName("systemVersion")
        val systemVersion: String,
        @SerializedName("time")
        val time: String,
        @SerializedName("uid")
        val uid: String,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("version")
        val version: String) {
    /**
     * A plain substring test on feedbackType: the text 退款 anywhere in it gives true, and an empty
     * type gives false.
     */
    fun isReturnType(): Boolean {
        return feedbackType.contains("退款")
    }
}
