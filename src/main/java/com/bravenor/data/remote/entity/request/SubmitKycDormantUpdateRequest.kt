/*
 * Serializable request body for a KYC dormant update, carrying phone, address and an optional tax
 * identification number. The secondary constructor builds it directly from a MisaLioInfo, so
 * callers holding that domain model need no field-by-field mapping.
 */
package com.bravenor.data.remote.entity.request

import com.bravenor.domain.model.user.MisaLioInfo
import kotlinx.serialization.Serializable

@Serializable
data class SubmitKycDormantUpdateRequest(
    val phoneNumber: String,
    val phoneCountryCode: String,
    val state: String,
    val city: String,
    val street: String,
    val streetHouseNo: String,
    val streetHouseNoNotAvailable: Boolean,
    val zipCode: String,
    val taxIdentificationNumber: String?,
) {

    /**
     * Copies MisaLioInfo field by field, renaming streetNumber to streetHouseNo and its
     * not-available flag to match.
     */
    constructor(userInfo: MisaLioInfo) : this(
        phoneNumber = userInfo.phoneNumber,
        phoneCountryCode = userInfo.phoneCountryCode,
        state = userInfo.state,
        city = userInfo.city,
        street = userInfo.street,
        streetHouseNo = userInfo.streetNumber,
        streetHouseNoNotAvailable = userInfo.isStreetNumberNotAvailable,
        zipCode = userInfo.zipCode,
        taxIdentificationNumber = userInfo.taxIdentificationNumber
    )
}
