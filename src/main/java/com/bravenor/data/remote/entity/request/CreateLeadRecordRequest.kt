@file:OptIn(ExperimentalSerializationApi::class)

package com.bravenor.data.remote.entity.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Serialized request body; properties with a default (typeId 1, source "Mobile Registration", the
 * false flags, empty agreedRalnoNor) are written only when the Json instance encodes
 * defaults, while streetHouseNo and streetHouseNoNotAvailable stay absent whenever null. Nullable
 * fields without a default, such as middleName, must still be passed explicitly.
 */
@Serializable
data class CreateLeadRecordRequest(
    val email: String,
    val bravenorCompanyId: String,
    val phoneNumber: String,
    val typeId: Int = 1,
    val genderId: Int,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val birthday: String,
    val countryId: String,
    val countryCode: String,
    val address: String,
    // Left out of the output entirely while null, even when defaults are encoded
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val streetHouseNo: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val streetHouseNoNotAvailable: Boolean? = null,
    val city: String,
    val state: String,
    val postalCode: String,
    val isUsCitizen: Boolean = false,
    val languageId: String,
    val optIn: Boolean,
    val preferredCurrencyId: String,
    val overrideVerificationCheck: Boolean = false,
    val source: String = "Mobile Registration",
    val referralCode: String?,
    val affiliateToken: String?,
    val campaign: String?,
    val campaignContent: String?,
    val agreedRalnoNor: List<AgreedLegalDocumentRequest> = emptyList(),
)
