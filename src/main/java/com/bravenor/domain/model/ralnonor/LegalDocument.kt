/*
 * Describes a legal document with its code, link, step, type and country rules, and writes it to a
 * Parcel field by field. createFromParcel reads the fields in the same order and hands type to
 * LegalDocumentType and each country to AvailableCountry. Any field that is added or moved must
 * change on both sides.
 */
package com.bravenor.domain.model.ralnonor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LegalDocument(
    val id: String,
    val code: String,
    val title: String,
    val url: String?,
    val step: String?,
    val type: LegalDocumentType,
    val showForAllCountries: Boolean,
    val requiredForAllCountries: Boolean,
    val availableCountries: List<AvailableCountry>,
    val groupReference: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(step)
        // The type writes its constant name here, and the reader expects it between step and the
        // two flags.
        type.writeToParcel(parcel, flags)
        parcel.writeInt(if (showForAllCountries) 1 else 0)
        parcel.writeInt(if (requiredForAllCountries) 1 else 0)
        // The count comes first, then each AvailableCountry. On reading, List(n) builds n entries,
        // so an empty list writes 0 and reads back empty.
        parcel.writeInt(availableCountries.size)
        availableCountries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(groupReference)
    }

    /**
     * These checks compare code with fixed strings exactly, so the match is case-sensitive.
     */
    val isClientAgreement: Boolean
        get() = code == CLIENT_AGREEMENT

    val isTermsOfBusiness: Boolean
        get() = code == TERMS_OF_BUSINESS_CODE

    val isDynamicLeverageInfo: Boolean
        get() = code == DYNAMIC_LEVERAGE_INFO

    companion object {
        private const val TERMS_OF_BUSINESS_CODE = "terms_of_business"
        private const val CLIENT_AGREEMENT = "client_agreement"
        private const val DYNAMIC_LEVERAGE_INFO = "dynamic_leverage_info"

        @JvmField
        val CREATOR: Parcelable.Creator<LegalDocument> = object : Parcelable.Creator<LegalDocument> {
            override fun createFromParcel(parcel: Parcel) =
                LegalDocument(
                    id = parcel.readString()!!,
                    code = parcel.readString()!!,
                    title = parcel.readString()!!,
                    url = parcel.readString(),
                    step = parcel.readString(),
                    type = LegalDocumentType.CREATOR.createFromParcel(parcel),
                    showForAllCountries = parcel.readInt() != 0,
                    requiredForAllCountries = parcel.readInt() != 0,
                    availableCountries = List(parcel.readInt()) {
                        AvailableCountry.CREATOR.createFromParcel(
                            parcel,
                        )
                    },
                    groupReference = parcel.readString(),
                )

            override fun newArray(size: Int) = arrayOfNulls<LegalDocument>(size)
        }
    }
}
