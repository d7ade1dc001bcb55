/*
 * Holds one hot-video group decoded from JSON by Gson and lets it pass through Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each nested
 * HotVideoResource is written inline by its own writeToParcel and read back through its CREATOR,
 * so the two classes' parcel formats must stay in step.
 */
package com.ju.wuba.video.browser.hv.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotVideoResult(
    @SerializedName("rowId")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("entrance_image")
    val entranceImage: String? = null,
    @SerializedName("list")
    val list: List<HotVideoResource>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(name)
            writeInt(sort)
            writeString(entranceImage)
            // The flag keeps an empty list (flag 1, size 0) distinct from null when it is read
            // back.
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (resource in list) {
                    resource.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HotVideoResult> {
        override fun createFromParcel(parcel: Parcel): HotVideoResult {
            val id = parcel.readLong()
            // name is declared non-null, so a null string in the parcel throws here.
            val name = parcel.readString()!!
            val sort = parcel.readInt()
            val entranceImage = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val list = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<HotVideoResource>(size).apply {
                    for (i in 0 until size) {
                        add(HotVideoResource.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return HotVideoResult(id, name, sort, entranceImage, list)
        }

        override fun newArray(size: Int): Array<HotVideoResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
}
