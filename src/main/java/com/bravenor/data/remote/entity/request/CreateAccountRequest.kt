/*
 * Holds the request body for creating an account: password, personal and contact details, address,
 * tax and regulatory answers, nationalities and accepted legal documents. The @Serializable
 * annotations let kotlinx.serialization encode it, including the nested nationality entries.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

/**
 * The consent flags default to true, isUsCitizen to false, and some optional fields to null, so
 * callers may omit them; whether defaults are sent depends on the encoder's encodeDefaults
 * setting.
 */
@Serializable
data class CreateAccountRequest(
    val password: String,
    val clientAreaId: String,
    val bravenorCompanyId: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val primaryPhoneNumber: String,
    val primaryPhoneNumberCountryCode: String?,
    val genderId: Int,
    val primaryAddressCountryId: String,
    val birthday: String,
    val type: Int,
    val primaryEmail: String,
    val isPrivacyPolicyAccepted: Boolean = true,
    val communicationLanguageId: String,
    val primaryAddressCity: String,
    val primaryAddressPostalCode: String,
    val primaryAddressState: String,
    val primaryAddressStreet: String,
    val primaryAddressStreetHouseNo: String? = null,
    val primaryAddressStreetHouseNoNotAvailable: Boolean? = null,
    val taxId: String?,
    val taxIdAvailable: Boolean,
    val taxIdUnavailableReasonId: Int? = null,
    val isUsCitizen: Boolean = false,
    val areTermsConditionsAccepted: Boolean = true,
    val isPoliticallyExposedPerson: Boolean,
    val nationalities: List<NationalityRequest>,
    val mainIbCode: String?,
    val preferredCurrencyId: String,
    val personalId: String? = null,
    val agreedRalnoNor: List<AgreedLegalDocumentRequest>,
) {
    /**
     * Each entry pairs a nationality id with a flag saying whether it is the primary one.
     */
    @Serializable
    data class NationalityRequest(
        val nationalityId: String,
        val isPrimary: Boolean
    )


}
