/*
 * Holds one wallpaper category, stored in table WallpaperResult keyed by categoryId, parsed by
 * Gson and passed between components as a Parcelable. Its fields are parcelled as long, string,
 * long.
 */
package com.ju.wuba.video.browser.wallpaper.data

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "WallpaperResult")
data class WallpaperResult(
    @PrimaryKey @SerializedName("categoryId") val categoryId: Long,
    @ColumnInfo("categoryName") @SerializedName("categoryName") val categoryName: String,
    @ColumnInfo("sort") @SerializedName("sort") val sort: Long
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Any change in write order or types must be matched in WallpaperResultCreator, which reads
     * the fields by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(categoryId)
        out.writeString(categoryName)
        out.writeLong(sort)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperResult> = WallpaperResultCreator()
    }

    class WallpaperResultCreator : Parcelable.Creator<WallpaperResult> {
        override fun createFromParcel(parcel: Parcel): WallpaperResult {
            // Reads in write order: categoryId, categoryName, sort. The !! holds for parcels from
            // writeToParcel, because categoryName is a non-null String.
            return WallpaperResult(parcel.readLong(), parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<out WallpaperResult?> {
            return arrayOfNulls(size)
        }

    }
}
