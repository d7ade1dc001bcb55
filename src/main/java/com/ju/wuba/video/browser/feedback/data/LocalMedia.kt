/*
 * A picked media item that can pass through a Parcel, with its fields written and read by hand.
 */
package com.ju.wuba.video.browser.feedback.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocalMedia (
    val uri: Uri?,
    val isVideo: Boolean = false,
    val videoThumbPath: String? = null
): Parcelable {
    class LocalMediaCreator : Parcelable.Creator<LocalMedia> {
        /**
         * Reads the uri, then the video flag stored as an int, then the thumbnail path, matching
         * writeToParcel's order; changing either order breaks decoding.
         */
        override fun createFromParcel(parcel: Parcel): LocalMedia =
            LocalMedia(parcel.readParcelable(LocalMedia::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString())
        override fun newArray(size: Int): Array<LocalMedia?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(uri, flags)
        writeInt (if(isVideo) 1 else 0)
        writeString(videoThumbPath)
    }

    companion object {
        /**
         * JvmField exposes this as the static CREATOR field that Android looks up.
         */
        @JvmField val CREATOR: Parcelable.Creator<LocalMedia> = LocalMediaCreator()
    }
}
