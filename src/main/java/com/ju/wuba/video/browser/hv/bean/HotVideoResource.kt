/*
 * Holds one hot video entry parsed by Gson and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order: id first, then the
 * three required strings, then the three optional ones.
 */
package com.ju.wuba.video.browser.hv.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotVideoResource(
    @SerializedName("rowId")
    val id: Long = 0L,

    @SerializedName("preview")
    val previewUrl: String, // 视频预览图路径

    @SerializedName("resource")
    val resource: String, // 原地址
    @SerializedName("first_picture")
    val firstFrame: String, // 首帧图

    // 非必要数据
    @SerializedName("name")
    val name: String? = null, // 视频名称
    @SerializedName("sort")
    val sort: String? = null,
    @SerializedName("text")
    val desc: String? = null,
) : Parcelable {
    /**
     * writeString accepts null, so the optional fields are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(previewUrl)
        parcel.writeString(resource)
        parcel.writeString(firstFrame)
        parcel.writeString(name)
        parcel.writeString(sort)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotVideoResource> {
        override fun createFromParcel(parcel: Parcel): HotVideoResource {
            // The arguments map by position in declaration order, and the three !! reads expect
            // the required strings to have been written non-null.
            return HotVideoResource(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotVideoResource?> {
            return arrayOfNulls(size)
        }
    }

}
