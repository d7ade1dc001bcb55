package app.billing

import g7.SerializedName

data class AgreementNoDto(
    @SerializedName("externalAgreementNo")
    val externalAgreementNo: String
)
