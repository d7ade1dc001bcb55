/*
 * Pairs a wallpaper resource with its category and a primary key, stored in table
 * WallpaperResourceData_New. The embedded resource's fields become columns of the same row.
 * Parcelling writes this class's three fields first and then delegates to the resource, so the
 * Creator must read in that same order.
 */
package com.ju.wuba.video.browser.wallpaper.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "WallpaperResourceData_New")
data class WallpaperResourceData(
    @PrimaryKey @ColumnInfo("wallpaperId") @SerializedName("id") val wallpaperId: Long = 0,
    @ColumnInfo("wallpaperCategoryId") @SerializedName("wallpaperCategoryId") val wallpaperCategoryId: Long,
    @ColumnInfo("categoryTitle", defaultValue = "") @SerializedName("categoryTitle") val categoryTitle: String = "",
    @Embedded @SerializedName("wallpaperResource") val wallpaperRes: WallpaperResource
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(wallpaperId)
        out.writeLong(wallpaperCategoryId)
        out.writeString(categoryTitle)
        // Appends the resource's fields right after categoryTitle in the same parcel, leaving the
        // parcel positioned where the nested Creator expects to start reading.
        wallpaperRes.writeToParcel(out, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperResourceData> = WallpaperResourceDataCreator()
    }

    class WallpaperResourceDataCreator : Parcelable.Creator<WallpaperResourceData> {
        override fun createFromParcel(parcel: Parcel): WallpaperResourceData {
            // Reads wallpaperId, wallpaperCategoryId and categoryTitle in write order.
            // WallpaperResource's Creator then reads the rest from the parcel's current position.
            return WallpaperResourceData(
                parcel.readLong(), parcel.readLong(), parcel.readString()!!,
                WallpaperResource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WallpaperResourceData?> {
            return arrayOfNulls(size)
        }
    }
}
