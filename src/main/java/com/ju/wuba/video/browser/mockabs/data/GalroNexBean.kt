/*
 * Holds one ad's app details as read from JSON, with Gson mapping each server key to a property
 * through SerializedName. It is also Parcelable, so the record can be written into a Parcel and
 * rebuilt from one. writeToParcel and createFromParcel must handle the same fields in the same
 * order, because a Parcel is read back by position, not by name.
 */
package com.ju.wuba.video.browser.mockabs.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GalroNexBean(
    /** 广告记录 ID */
    @SerializedName("rowId")
    val id: Long = 0,
    /** Android 包名 */
    @SerializedName("package")
    val packageName: String,
    /** 广告资源标识 */
    @SerializedName("resource")
    val resource: String? = null,
    /** 记录编号 */
    @SerializedName("record_number")
    val recordNumber: String? = null,
    /** 应用图标地址 */
    @SerializedName("icon")
    val appIcon: String? = null,
    /** 应用链接 */
    @SerializedName("link")
    val appLink: String? = null,
    /** 开发者信息文本 */
    @SerializedName("developer_text")
    val developerText: String? = null,
    /** 应用权限说明 */
    @SerializedName("permission")
    val permissionText: String? = null,
    /** 应用介绍 */
    @SerializedName("Introduction")
    val introductionInfo: String? = null,
    /** 应用名称 */
    @SerializedName("name")
    val appName: String? = null,
    /** 版本号 */
    @SerializedName("vn")
    val version: String? = null,
    /** 开发者名称 */
    @SerializedName("developer")
    val developerName: String? = null,
    /** 广告文案 */
    @SerializedName("text")
    val descText: String? = null,
    @SerializedName("apk")
    val apkUrl: String? = null,
    @SerializedName("flow")
    val flow: String? = null,
    @SerializedName("insert")
    val insert : String? = null

) : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel contains no file descriptors, which holds because only a long and
        // strings are written.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is id, then the fifteen strings, matching the read order in
        // createFromParcel. Swapping two writes would shift values, for example placing appIcon's
        // text into recordNumber, and no error would be raised.
        out.writeLong(this.id)
        // packageName is the only non-null String property; createFromParcel reads it back with
        // !!, so a parcel holding null in this position throws NullPointerException.
        out.writeString(this.packageName)
        out.writeString(this.resource)
        out.writeString(this.recordNumber)
        out.writeString(this.appIcon)
        out.writeString(this.appLink)
        out.writeString(this.developerText)
        out.writeString(this.permissionText)
        out.writeString(this.introductionInfo)
        out.writeString(this.appName)
        out.writeString(this.version)
        out.writeString(this.developerName)
        out.writeString(this.descText)
        out.writeString(this.apkUrl)
        out.writeString(this.flow)
        out.writeString(this.insert)
    }

    companion object CREATOR : Parcelable.Creator<GalroNexBean> {
        override fun createFromParcel(parcel: Parcel): GalroNexBean {
            return GalroNexBean(
                id = parcel.readLong(),
                packageName = parcel.readString()!!,
                resource = parcel.readString(),
                recordNumber = parcel.readString(),
                appIcon = parcel.readString(),
                appLink = parcel.readString(),
                developerText = parcel.readString(),
                permissionText = parcel.readString(),
                introductionInfo = parcel.readString(),
                appName = parcel.readString(),
                version = parcel.readString(),
                developerName = parcel.readString(),
                descText = parcel.readString(),
                apkUrl = parcel.readString(),
                flow = parcel.readString(),
                insert = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GalroNexBean?> {
            // Returns an array of nulls of the requested size, which the Parcel framework fills in
            // when it reads arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
