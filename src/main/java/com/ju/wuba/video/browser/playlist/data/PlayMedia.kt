/*
 * A Room row for a playlist video that can also travel through a Parcel. writeToParcel and CREATOR
 * write and read the fields in one fixed order, with a presence flag in front of the nullable
 * duration. Adding or moving a field means changing both sides the same way.
 */
package com.ju.wuba.video.browser.playlist.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A video of a playlist; parentId is the id of its PlayList. An id of 0 lets the database assign
 * one on insert.
 */
@Keep
@Entity(tableName = "play_media")
data class PlayMedia(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val originPath: String,
    val name: String,
    val addDate: Long,
    val type: Int,
    val mimeType: String? = null,
    val path: String = originPath,
    val extension: String? = null,
    val fileName: String? = null,
    val duration: Int? = null,
    val parentId: String? = null,
) : Parcelable {

    /**
     * Field order here must match CREATOR.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(originPath)
        out.writeString(name)
        out.writeLong(addDate)
        out.writeInt(type)
        out.writeString(mimeType)
        out.writeString(path)
        out.writeString(extension)
        out.writeString(fileName)
        // A presence flag precedes the duration value.
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // E.g. 125000 goes out as 1 followed by 125000, while null goes out as a single 0.
            out.writeInt(duration)
        }
        // parentId comes after duration, so a reader that skipped the flag would read it from the
        // wrong place.
        out.writeString(parentId)
    }

    /**
     * 0 means the object carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayMedia> = object : Parcelable.Creator<PlayMedia> {
            // originPath, name and path are read with !!, so a parcel holding null in those places
            // throws; writeToParcel writes them from non-null fields.
            override fun createFromParcel(parcel: Parcel): PlayMedia {
                return PlayMedia(
                    id = parcel.readInt(),
                    originPath = parcel.readString()!!,
                    name = parcel.readString()!!,
                    addDate = parcel.readLong(),
                    type = parcel.readInt(),
                    mimeType = parcel.readString(),
                    path = parcel.readString()!!,
                    extension = parcel.readString(),
                    fileName = parcel.readString(),
                    duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                    parentId = parcel.readString(),
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<PlayMedia?> = arrayOfNulls(size)
        }
    }
}
