/*
 * Represents one row of feedback history that can be passed between Android components as a
 * Parcel, and turns the numeric status, the type text and the entry's age into a display label.
 * The age checks read a day limit from ReplayBeanRepo and treat time as epoch milliseconds.
 */
package com.ju.wuba.video.browser.feedback.data

import android.os.Parcel
import android.os.Parcelable
import feedback.ReplayBeanRepo
import com.google.gson.annotations.SerializedName

data class FeedBackHistory(
        @SerializedName("feedbackStatus")
        val feedBackStatus: Int,
        @SerializedName("feedbackType")
        val feedbackType: String,
        @SerializedName("messageStatus")
        val messageStatus: Int,
        @SerializedName("id")
        val id: Long,
        @SerializedName("time")
        val time: String
) : Parcelable {
        /**
         * Status 2 gives 已处理; any other status gives 申请成功 when isReturnSuc is true, else 处理中,
         * which also stays if anything throws.
         */
        val checkFeedbackStatus: String
                get() {
                        var status = "处理中"
                        try {
                                status = when (feedBackStatus) {
                                        2 -> "已处理"
                                        else -> if (isReturnSuc()) {
                                                "申请成功"
                                        } else {
                                                "处理中"
                                        }
                                }
                        } catch (e: Exception) {
                        }
                        return status
                }

        fun isReturnType(): Boolean {
                return feedbackType.contains("退款")
        }

        fun isReturnFailed(): Boolean {
                return isReturnType() && isReturnOverDue()
        }

        fun isReturnOverDue(): Boolean {
                return try {
                        val replayBean = ReplayBeanRepo.getReplayBean()
                        // The limit falls back to 2 days when no bean exists; 2 days is
                        // 172,800,000 ms, so an entry whose time is 3 days old counts as overdue.
                        val day = replayBean?.day ?: 2
                        // days to milliseconds
                        (day * 86400000L) <= (System.currentTimeMillis() - time.toLong())
                } catch (e: Exception) {
                        // A time that is not a number makes toLong throw, and the entry is then
                        // treated as not overdue.
                        e.printStackTrace()
                        false
                }
        }

        fun isReturnSuc(): Boolean {
                return isReturnType() && isReturnOverDue()
        }

        /**
         * Fields are written in constructor order and createFromParcel reads them back in that
         * same order; changing one side alone breaks unparceling.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                        writeInt(feedBackStatus)
                        writeString(feedbackType)
                        writeInt(messageStatus)
                        writeLong(id)
                        writeString(time)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Parcelable needs a static CREATOR field, and naming the companion CREATOR provides it.
         */
        companion object CREATOR : Parcelable.Creator<FeedBackHistory> {
                override fun createFromParcel(parcel: Parcel): FeedBackHistory {
                        // A null string read from the parcel throws here because of the non-null
                        // assertions.
                        return FeedBackHistory(parcel.readInt(), parcel.readString()!!, parcel.readInt(),
                                parcel.readLong(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<FeedBackHistory?> {
                        return arrayOfNulls(size)
                }
        }

}
