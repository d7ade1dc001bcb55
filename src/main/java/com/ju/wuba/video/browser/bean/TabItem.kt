package com.ju.wuba.video.browser.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import g7.c_2

@Keep
data class TabItem(
        @c_2("name") val name: String,
        @c_2("iconRes") val iconRes: Int,
        @c_2("textSize") val textSize: Float = 12f,
        @c_2("selectedColor") val selectedColor: String = "#A47FFF",
        @c_2("funcType") var funcType: Int = 0) :
        Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabItem> {
            override fun createFromParcel(parcel: Parcel): TabItem {
                // Fields are read in exactly the order writeToParcel writes them. Reordering or
                // adding a field on one side only shifts every later value. The !! holds because
                // both strings are non-null properties when written.
                return TabItem(parcel.readString()!!, parcel.readInt(), parcel.readFloat(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<TabItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Write order is a contract with createFromParcel. Change both together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(iconRes)
        out.writeFloat(textSize)
        out.writeString(selectedColor)
        out.writeInt(funcType)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }
}
