/*
 * Describes the user account payload that kotlinx.serialization decodes into one immutable data
 * class, with nested response types for the company, emails, phone numbers, addresses,
 * nationalities, payment agent, company configuration and product states. Dates such as birthday,
 * documentExpirationDate and detailsUpdateAvailableUntil are kept as raw strings, and this class
 * does no parsing of them.
 */
package com.bravenor.data.remote.entity.response.user

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    val id: String,

    @SerialName("firstname")
    val firstName: String,

    @SerialName("middlename")
    val middleName: String?,

    @SerialName("lastname")
    val lastName: String,

    val status: FieldIdName<Int>,

    val bravenorCompany: BravenorCompanyResponse,

    val communicationLanguage: FieldIdName<String>,

    val birthday: String,

    val documentType: FieldIdName<String>?,

    val documentExpirationDate: String?,

    val documentIdInternal: String?,

    val classification: FieldIdName<Int>?,

    val maxLeverage: FieldIdName<Int>,

    val taxId: String?,

    val detailsUpdateAvailableUntil: String?,

    val isSwapFreeAccount: Boolean,

    val isPersonalInfoLocked: Boolean,

    val isAddressInfoLocked: Boolean,

    val isAdditionalInfoLocked: Boolean,

    val isPaymentInfoLocked: Boolean,

    val isMisaLioNeeded: Boolean,

    val isDormantUpdateNeeded: Boolean,

    @SerialName("introducingBrokerRegistrationAllowed")
    val isIntroducingBrokerRegistrationAllowed: Boolean,

    val emails: List<EmailResponse>,

    val phoneNumbers: List<PhoneNumberResponse>,

    val addresses: List<AddressResponse>,

    val nationalities: List<NationalityResponse>,

    val introducingBroker: FieldIdName<String>?,

    val clientIntroducingBroker: FieldIdName<String>?,

    val clientPaymentAgent: PaymentAgentResponse?,

    val affiliate: FieldIdName<String>?,

    @SerialName("multiTierRegistrationAllowed")
    val isMultiTierRegistrationAllowed: Boolean,

    val mainIbScheme: FieldIdName<Int>?,

    val companyConfiguration: CompanyConfigurationResponse,

    @SerialName("shouldReceiveNewsletter")
    val isNewsletterSubscribed: Boolean,

    // Optional in the payload; absent means false
    val isVerificationExpedited: Boolean = false,

    val clientProductStates: List<ClientProductStateResponse>
)
