/*
 * Serializable request body for submitting a user's phone, address and tax details, built from a
 * MisaLioInfo through the secondary constructor.
 */
package com.bravenor.data.remote.entity.request

import com.bravenor.domain.model.user.MisaLioInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SubmitMisaLioRequest(
    val phoneNumber: String,
    val phoneCountryCode: String,
    val state: String,
    val city: String,
    val street: String,
    val streetHouseNo: String,
    val streetHouseNoNotAvailable: Boolean,
    val zipCode: String,
    val taxIdentificationNumber: String?,
    @Transient
    val misaLioTestId: String? = null
) {
    /**
     * Copies each field one-to-one, except that streetNumber becomes streetHouseNo and
     * isStreetNumberNotAvailable becomes streetHouseNoNotAvailable.
     */
    constructor(userInfo: MisaLioInfo, misaLioTestId: String?) : this(
        phoneNumber = userInfo.phoneNumber,
        phoneCountryCode = userInfo.phoneCountryCode,
        state = userInfo.state,
        city = userInfo.city,
        street = userInfo.street,
        streetHouseNo = userInfo.streetNumber,
        streetHouseNoNotAvailable = userInfo.isStreetNumberNotAvailable,
        zipCode = userInfo.zipCode,
        taxIdentificationNumber = userInfo.taxIdentificationNumber,
        misaLioTestId = misaLioTestId
    )
}
