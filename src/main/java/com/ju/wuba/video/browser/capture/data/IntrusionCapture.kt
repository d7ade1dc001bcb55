/*
 * Serves as both the Room row and a Parcelable, so one capture record can travel in a Bundle
 * between screens.
 */
package com.ju.wuba.video.browser.capture.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A photo taken at a failed unlock: the image file and when it was taken (epoch milliseconds). An
 * id of 0 lets the database assign one on insert.
 */
@Keep
@Entity(tableName = "intrusion_capture")
data class IntrusionCapture(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val filePath: String,
    val timestamp: Long,
) : Parcelable {

    /**
     * The write order here (id, then path, then time) must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(filePath)
        out.writeLong(timestamp)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntrusionCapture> = object : Parcelable.Creator<IntrusionCapture> {
            override fun createFromParcel(parcel: Parcel): IntrusionCapture =
                IntrusionCapture(parcel.readInt(), parcel.readString()!!, parcel.readLong())

            override fun newArray(size: Int): Array<IntrusionCapture?> = arrayOfNulls(size)
        }
    }
}
