/*
 * A Parcelable pairing an app name, a drawable resource id and a component name string.
 * writeToParcel and CREATOR together define its parcel layout.
 */
package com.ju.wuba.video.browser.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class AppIconBean(val appName: String, @DrawableRes val appIcon: Int, val componentName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appName)
        dest.writeInt(appIcon)
        dest.writeString(componentName)
    }

    companion object CREATOR : Parcelable.Creator<AppIconBean> {
        override fun createFromParcel(parcel: Parcel): AppIconBean {
            // Reads must follow the write order: string, int, string. The !! throws if a null
            // string is read back.
            return AppIconBean(parcel.readString()!!,parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppIconBean?> {
            return arrayOfNulls(size)
        }
    }
}
