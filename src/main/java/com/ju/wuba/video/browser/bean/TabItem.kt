/*
 * Describes one tab entry that Gson can read from JSON by the listed keys and that Android can
 * pass between components as a Parcelable, rebuilt by CREATOR from what writeToParcel wrote.
 */
package com.ju.wuba.video.browser.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TabItem(
        @SerializedName("name") val name: String,
        @SerializedName("iconRes") val iconRes: Int,
        @SerializedName("textSize") val textSize: Float = 12f,
        @SerializedName("selectedColor") val selectedColor: String = "#A47FFF",
        @SerializedName("funcType") var funcType: Int = 0) :
        Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabItem> {
            override fun createFromParcel(parcel: Parcel): TabItem {
                // Reads must follow writeToParcel's order exactly (name, iconRes, textSize,
                // selectedColor, funcType); the !! throws if either string comes back null.
                return TabItem(parcel.readString()!!, parcel.readInt(), parcel.readFloat(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<TabItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(iconRes)
        out.writeFloat(textSize)
        out.writeString(selectedColor)
        out.writeInt(funcType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
