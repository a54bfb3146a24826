/*
 * Converts an account response plus a separate me response into the domain User, filling in
 * defaults where the server leaves values out. Most fields copy straight across. Enumerated ids
 * pass through AccountStatus.fromId, ClassificationFormState.fromId and LegalEntity.valueOf, and
 * date strings go through parseInstant. Collections are reshaped: phone numbers and nationalities
 * are reordered so primary entries come first, and only the primary address is kept. Only three
 * fields come from the me response: the date format, the failed login count and the last
 * successful login.
 */
package app.mapper2

import app.account.model.AccountStatus
import app.account.model.ClassificationFormState
import app.account.model.ClientProductState
import app.account.model.CompanyConfiguration
import app.account.model.User
import app.account.model.IntroducingBroker
import app.account.model.MainIbScheme
import app.account.model.PaymentAgent
import app.account.model.UserAddress
import app.account.model.UserEmail
import app.account.model.UserNationality
import app.database.migration.parseInstant
import com.bravenor.common.LegalEntity
import com.bravenor.data.remote.entity.response.user.AccountResponse
import com.bravenor.data.remote.entity.response.user.MeResponse
import com.bravenor.domain.model.user.UserPhoneNumber

/**
 * Both responses must already be fetched before calling this. The me response supplies only
 * dateFormat, which falls back to dd-MM-yyyy when it has no format type, plus failedLoginsCount
 * and lastSuccessfulLogin. Nullable text such as middleName and the address parts becomes an empty
 * string rather than null. Optional objects such as introducingBroker, clientPaymentAgent and
 * mainIbScheme stay null when absent. userLocale and communicationLanguageCode both take
 * communicationLanguage.id, and statusMessage keeps the status name next to the status parsed from
 * its id.
 */
fun AccountResponse.toAccount(me: MeResponse): User {
    // Lists sorted with sortedByDescending on isPrimary put true before false and otherwise keep
    // their original order, because the sort is stable: phones [A not primary, B primary, C not
    // primary] become [B, A, C]. addresses.find keeps only the first primary address, so a second
    // primary one is dropped, and no primary address at all gives UserAddress().
    // isStreetNumberNotAvailable is true when streetHouseNo is null or empty, so an empty string
    // gives streetNumber "" and the flag true.
    return User(
        id = id,
        firstName = firstName,
        middleName = middleName.orEmpty(),
        lastName = lastName,
        status = AccountStatus.fromId(status.id),
        statusMessage = status.name,
        legalEntity = LegalEntity.valueOf(bravenorCompany.id),
        companyName = bravenorCompany.name,
        communicationLanguage = communicationLanguage.name,
        communicationLanguageCode = communicationLanguage.id,
        birthday = birthday.parseInstant(),
        documentType = documentType?.name,
        documentExpirationDate = documentExpirationDate?.parseInstant(),
        documentIdInternal = documentIdInternal,
        classificationFormState = ClassificationFormState.fromId(classification?.id),
        maxLeverage = maxLeverage.name,
        taxId = taxId,
        userLocale = communicationLanguage.id,
        dateFormat = me.dateFormatType?.name ?: "dd-MM-yyyy",
        failedLoginsCount = me.failedLoginsCount,
        lastSuccessfulLogin = me.lastSuccessfulLogin?.parseInstant(),
        detailsUpdateAvailableUntil = detailsUpdateAvailableUntil?.parseInstant(),
        isSwapFreeAccount = isSwapFreeAccount,
        isPersonalInfoLocked = isPersonalInfoLocked,
        isAddressInfoLocked = isAddressInfoLocked,
        isAdditionalInfoLocked = isAdditionalInfoLocked,
        isPaymentInfoLocked = isPaymentInfoLocked,
        isVerificationExpedited = isVerificationExpedited,
        isMisaLioNeeded = isMisaLioNeeded,
        isDormantUpdateNeeded = isDormantUpdateNeeded,
        isIntroducingBrokerRegistrationAllowed = isIntroducingBrokerRegistrationAllowed,
        emails = emails.map { emailResponse ->
            UserEmail(
                address = emailResponse.address,
                isPrimary = emailResponse.isPrimary
            )
        },
        phoneNumbers = phoneNumbers.sortedByDescending { it.isPrimary }
            .map { phoneResponse ->
                UserPhoneNumber(
                    id = phoneResponse.id,
                    number = phoneResponse.number,
                    countryCode = phoneResponse.countryCode,
                    isPrimary = phoneResponse.isPrimary,
                    verification = if (phoneResponse.isVerified) {
                        // Verification depends only on isVerified. shouldVerify is copied into its
                        // own field and does not affect this choice, and a null isUsedIn2FA counts
                        // as false.
                        UserPhoneNumber.Verification.Verified
                    } else {
                        UserPhoneNumber.Verification.NotVerified
                    },
                    shouldVerify = phoneResponse.shouldVerify,
                    isUsedIn2FA = phoneResponse.isUsedIn2FA ?: false
                )
            },
        address = addresses.find { it.isPrimary }?.let { addressResponse ->
            UserAddress(
                street = addressResponse.street.orEmpty(),
                streetNumber = addressResponse.streetHouseNo.orEmpty(),
                isStreetNumberNotAvailable = addressResponse.streetHouseNo.isNullOrEmpty(),
                city = addressResponse.city.orEmpty(),
                postalCode = addressResponse.postalCode.orEmpty(),
                state = addressResponse.state.orEmpty(),
                country = addressResponse.country.name,
                countryId = addressResponse.country.id
            )
        } ?: UserAddress(),
        nationalities = nationalities.sortedByDescending { nationality ->
            nationality.isPrimary
        }.map { nationalityResponse ->
            UserNationality(
                id = nationalityResponse.id,
                name = nationalityResponse.name,
                isPrimary = nationalityResponse.isPrimary
            )
        },
        introducingBroker = introducingBroker?.let { account ->
            IntroducingBroker(id = account.id, code = account.name)
        },
        clientIntroducingBroker = clientIntroducingBroker?.let { account ->
            IntroducingBroker(id = account.id, code = account.name)
        },
        clientPaymentAgent = clientPaymentAgent?.let { paymentAgentResponse ->
            PaymentAgent(
                id = paymentAgentResponse.id,
                name = paymentAgentResponse.name,
                isActive = paymentAgentResponse.isActive
            )
        },
        affiliate = affiliate?.id,
        isMultiTierRegistrationAllowed = isMultiTierRegistrationAllowed,
        mainIbScheme = mainIbScheme?.let { accountIbScheme ->
            MainIbScheme(id = accountIbScheme.id, name = accountIbScheme.name)
        },
        companyConfiguration = companyConfiguration.let { companyConfigurationResponse ->
            CompanyConfiguration(
                hasRegulatoryOptions = companyConfigurationResponse.hasRegulatoryOptions,
                hasTraderRoom = companyConfigurationResponse.hasTraderRoom,
                hasIBRoom = companyConfigurationResponse.hasIBRoom,
                hasPARoom = companyConfigurationResponse.hasPARoom,
                hasForexTools = companyConfigurationResponse.hasForexTools,
                hasAutochartist = companyConfigurationResponse.hasAutochartist,
                hasStocks = companyConfigurationResponse.hasStocks,
                hasClassification = companyConfigurationResponse.hasClassification,
                appropriatenessTestCooldownPeriod = companyConfigurationResponse.appropriatenessTestCooldownPeriod,
                hasNCI = companyConfigurationResponse.hasNCI,
                hasMultiTier = companyConfigurationResponse.hasMultiTier,
                showProductSwitcher = companyConfigurationResponse.showProductSwitcher
            )
        },
        isNewsletterSubscribed = isNewsletterSubscribed,
        clientProductStates = clientProductStates.map {
            // Each product state keeps only the product id and the calculated status id, in the
            // response's order. Emails likewise keep only the address and primary flag and are not
            // reordered.
            ClientProductState(
                brokerProductId = it.bravenorProduct.id,
                calculatedStatusId = it.calculatedStatus.id
            )
        }
    )
}
