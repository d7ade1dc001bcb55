/*
 * Room entity and hand-written Parcelable for every library item, with type choosing the kind.
 * writeToParcel and CREATOR.createFromParcel must stay in step field by field. They also carry the
 * unstored checked flag, so a selection survives being passed to another screen.
 */
package com.ju.wuba.video.browser.privacy.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A picture, video or folder (type 1 video, 2 picture, 3 folder) kept in the private library.
 * originPath is where an imported file came from (null for a folder made in the library), path
 * where it is stored now; parentId is the id of the folder holding it, null at the root.
 * modifiedName is the name the user gave, blank when the item keeps its own name.
 */
@Keep
@Entity
data class PrivacyMedia(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val originPath: String? = null,
    var path: String,
    val name: String,
    val addDate: Long,
    val type: Int,
    val mimeType: String? = null,
    val extension: String? = null,
    val fileName: String? = null,
    val duration: Int? = null,
    var parentId: String? = null,
    var modifiedName: String = "",
) : Parcelable {

    /**
     * Selection state of the list screens; not stored and not part of equality.
     */
    @Ignore
    var checked: Boolean = false

    /**
     * Field order here must match CREATOR.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader uses !! for id, path, name and modifiedName, matching their non-null types;
        // the other strings are nullable and round-trip as null.
        out.writeString(id)
        out.writeString(originPath)
        out.writeString(path)
        out.writeString(name)
        out.writeLong(addDate)
        out.writeInt(type)
        out.writeString(mimeType)
        out.writeString(extension)
        out.writeString(fileName)
        // A presence flag precedes the duration value.
        if (duration == null) {
            // Example: a duration of 1500 writes 1 then 1500, while null writes only 0, so the
            // reader takes two ints or one.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(duration)
        }
        out.writeString(parentId)
        out.writeString(modifiedName)
        // checked goes last because it is not a constructor property; the reader sets it after
        // building the object.
        out.writeInt(if (checked) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The MediaStore item this was read from: the queries of MediaStoreHelper keep its content
     * uri as the id.
     */
    fun uri(): Uri = Uri.parse(id)

    companion object {
        // @JvmField exposes CREATOR as the static field that the Android Parcelable lookup
        // requires.
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyMedia> = object : Parcelable.Creator<PrivacyMedia> {
            override fun createFromParcel(parcel: Parcel): PrivacyMedia {
                // Reads follow the write order exactly; reading one field out of place would shift
                // every later value.
                return PrivacyMedia(
                    id = parcel.readString()!!,
                    originPath = parcel.readString(),
                    path = parcel.readString()!!,
                    name = parcel.readString()!!,
                    addDate = parcel.readLong(),
                    type = parcel.readInt(),
                    mimeType = parcel.readString(),
                    extension = parcel.readString(),
                    fileName = parcel.readString(),
                    duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                    parentId = parcel.readString(),
                    modifiedName = parcel.readString()!!,
                ).also { it.checked = parcel.readInt() != 0 }
            }

            // Lets the framework build typed arrays when a list of items is unparcelled.
            override fun newArray(size: Int): Array<PrivacyMedia?> = arrayOfNulls(size)
        }
    }
}
