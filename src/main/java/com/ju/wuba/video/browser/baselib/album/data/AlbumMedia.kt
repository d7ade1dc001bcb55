/*
 * Holds one album entry, whose type is one of the video, picture or folder constants, and parcels
 * itself by hand. writeToParcel and CREATOR must read and write the fields in exactly the same
 * order, with duration preceded by a presence flag. path defaults to originPath, and id defaults
 * to a fresh random UUID. Because isSelected is a constructor property, toggling it changes
 * data-class equality and hash code.
 */
package com.ju.wuba.video.browser.baselib.album.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

@Keep
data class AlbumMedia(
    val uri: String? = null,
    val originPath: String,
    val name: String,
    val addDate: Long,
    val type: Int,
    val mimeType: String? = null,
    var path: String = originPath,
    val extension: String? = null,
    val fileName: String? = null,
    val duration: Int? = null,
    var parentId: String? = null,
    val id: String = UUID.randomUUID().toString(),
    var isSelected: Boolean = false
) : Parcelable {


    /**
     * Uri.parse needs a non-null string; every item that MediaStore lists carries its content uri.
     */
    fun uri(): Uri {
        return Uri.parse(uri)
    }

    /**
     * Treats duration as milliseconds and pads each part to two digits. For example, 125000 gives
     * 02:05. Minutes never roll into hours, so 3725000 gives 62:05, and a null duration gives an
     * empty string.
     */
    fun durationFormat(): String {
        if (duration == null) return ""

        val minute = duration / 60000
        val minuteStr = if (minute >= 10) minute.toString() else "0$minute"
        val second = duration % 60000 / 1000
        val secondStr = if (second >= 10) second.toString() else "0$second"
        return "$minuteStr:$secondStr"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        out.writeString(originPath)
        out.writeString(name)
        out.writeLong(addDate)
        out.writeInt(type)
        out.writeString(mimeType)
        out.writeString(path)
        out.writeString(extension)
        out.writeString(fileName)
        // A presence flag precedes the duration value
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(duration)
        }
        out.writeString(parentId)
        out.writeString(id)
        // Selection is stored as 1 or 0, and the reader takes any non-zero value as selected.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_PICTURE = 2
        const val TYPE_FOLDER = 3
        private val format by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH) }

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumMedia> = object : Parcelable.Creator<AlbumMedia> {
            override fun createFromParcel(parcel: Parcel): AlbumMedia {
                // Properties that cannot be null are read with !!, which matches a writer that
                // always writes them as non-null.
                return AlbumMedia(
                    uri = parcel.readString(),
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
                    id = parcel.readString()!!,
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AlbumMedia?> {
                return arrayOfNulls(size)
            }
        }
    }
}
