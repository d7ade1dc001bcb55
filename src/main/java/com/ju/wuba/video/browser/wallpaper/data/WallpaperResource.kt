/*
 * Describes one wallpaper as a Room entity, a Gson model and a Parcelable. Room columns and JSON
 * keys use the same names as the properties. writeToParcel writes one long followed by eight
 * strings, and the Creator reads them back by position, so the two must stay in the same order.
 */
package com.ju.wuba.video.browser.wallpaper.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

@Entity
data class WallpaperResource(
    @ColumnInfo("rowId") @SerializedName("rowId") val rowId: Long,
    @ColumnInfo("author", defaultValue = "") @SerializedName("author") val author: String = "",
    @ColumnInfo("hot_sort", defaultValue = "") @SerializedName("hot_sort") val hot_sort: String = "",
    @ColumnInfo("name", defaultValue = "") @SerializedName("name") val name: String,
    @ColumnInfo("preview", defaultValue = "") @SerializedName("preview") val preview: String,
    @ColumnInfo("sort") @SerializedName("sort") val sort: String = "0",
    @ColumnInfo("source", defaultValue = "") @SerializedName("source") val source: String,
    @ColumnInfo("vip") @SerializedName("vip") val vip: String = "0",
    @ColumnInfo("ad") @SerializedName("ad") val ad: String = "0"
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here is the contract with createFromParcel: rowId, author, hot_sort, name,
     * preview, sort, source, vip, ad. A new field has to be added at the same position on both
     * sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(rowId)
        out.writeString(author)
        out.writeString(hot_sort)
        out.writeString(name)
        out.writeString(preview)
        out.writeString(sort)
        out.writeString(source)
        out.writeString(vip)
        out.writeString(ad)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<WallpaperResource> = WallpaperResourceCreator()
    }

    class WallpaperResourceCreator : Creator<WallpaperResource> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string throws.
         * Parcels written by writeToParcel come from non-null String properties and read back
         * cleanly.
         */
        override fun createFromParcel(parcel: Parcel): WallpaperResource {
            return WallpaperResource(
                parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WallpaperResource?> {
            return arrayOfNulls(size)
        }
    }
}
