/*
 * Gson-mapped body that holds one external agreement number.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class AgreementNoDto(
    @SerializedName("externalAgreementNo")
    val externalAgreementNo: String
)
