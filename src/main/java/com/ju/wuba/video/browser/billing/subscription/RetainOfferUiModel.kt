/*
 * Passes a retention offer's display texts and optional product id between Android components
 * through a hand-written Parcelable. writeToParcel and createFromParcel must keep the same field
 * order, or values land in the wrong properties.
 */
package com.ju.wuba.video.browser.billing.subscription

import android.os.Parcel
import android.os.Parcelable

data class RetainOfferUiModel(
    val productId: String? = null,
    val priceText: String,
    val title: String,
    val durationText: String,
    val benefitText: String,
    val isPermanent: Boolean,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(priceText)
        out.writeString(title)
        out.writeString(durationText)
        out.writeString(benefitText)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (isPermanent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RetainOfferUiModel> {
        override fun createFromParcel(parcel: Parcel): RetainOfferUiModel {
            return RetainOfferUiModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RetainOfferUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
