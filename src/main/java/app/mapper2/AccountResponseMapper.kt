package app.mapper2

import app.account.model.AccountRestriction
import app.account.model.AccountStatus
import app.account.model.AccountVerification
import app.account.model.AddressInfo
import app.account.model.ClassificationFormState
import app.account.model.ClientProductState
import app.account.model.CompanyConfiguration
import app.account.model.IbSettings
import app.account.model.User
import app.account.model.UserEmail
import app.account.model.UserNationality
import app.database.migration.toInstant
import com.bravenor.common.LegalEntity
import com.bravenor.data.remote.entity.response.user.AccountResponse
import com.bravenor.data.remote.entity.response.user.MeResponse
import com.bravenor.domain.model.user.UserPhoneNumber

/**
 * Builds a User from the account response, taking date format and login history from the separate
 * me response.
 */
fun AccountResponse.toAccount(me: MeResponse): User {
    // Null optional text fields become empty strings, so consumers need no null checks for middle
    // name or address lines.
    return User(
        id = id,
        firstName = firstName,
        middleName = middleName.orEmpty(),
        lastName = lastName,
        status = AccountStatus.fromId(status.id),
        legalEntity = LegalEntity.valueOf(bravenorCompany.id),
        companyName = bravenorCompany.name,
        communicationLanguage = communicationLanguage.name,
        communicationLanguageCode = communicationLanguage.id,
        birthday = birthday.toInstant(),
        documentType = documentType?.name,
        documentExpirationDate = documentExpirationDate?.toInstant(),
        documentIdInternal = documentIdInternal,
        classificationFormState = ClassificationFormState.fromId(classification?.id),
        maxLeverage = maxLeverage.name,
        taxId = taxId,
        userLocale = communicationLanguage.id,
        dateFormat = me.dateFormatType?.name ?: "dd-MM-yyyy",
        failedLoginsCount = me.failedLoginsCount,
        lastSuccessfulLogin = me.lastSuccessfulLogin?.toInstant(),
        detailsUpdateAvailableUntil = detailsUpdateAvailableUntil?.toInstant(),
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
                        // Verification is decided only by isVerified; shouldVerify is carried
                        // separately as isReadyForVerification.
                        UserPhoneNumber.Verification.Verified
                    } else {
                        // A missing isUsedIn2FA flag is treated as false.
                        UserPhoneNumber.Verification.NotVerified
                    },
                    isReadyForVerification = phoneResponse.shouldVerify,
                    isUsedIn2FA = phoneResponse.isUsedIn2FA ?: false
                )
            },
        addressInfo = addresses.find { it.isPrimary }?.let { addressResponse ->
            AddressInfo(
                addressLine1 = addressResponse.addressLine1.orEmpty(),
                addressLine2 = addressResponse.addressLine2.orEmpty(),
                isAddressLine2Empty = addressResponse.addressLine2.isNullOrEmpty(),
                city = addressResponse.city.orEmpty(),
                postCode = addressResponse.postalCode.orEmpty(),
                region = addressResponse.region.orEmpty(),
                countryName = addressResponse.country.name,
                countryCode = addressResponse.country.id
            )
        } ?: AddressInfo(),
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
            AccountRestriction(id = account.id, name = account.name)
        },
        clientIntroducingBroker = clientIntroducingBroker?.let { account ->
            AccountRestriction(id = account.id, name = account.name)
        },
        clientPaymentAgent = clientPaymentAgent?.let { paymentAgentResponse ->
            AccountVerification(
                id = paymentAgentResponse.id,
                name = paymentAgentResponse.name,
                isActive = paymentAgentResponse.isActive
            )
        },
        affiliate = affiliate?.id,
        isMultiTierRegistrationAllowed = isMultiTierRegistrationAllowed,
        mainIbScheme = mainIbScheme?.let { accountIbScheme ->
            IbSettings(id = accountIbScheme.id, name = accountIbScheme.name)
        },
        companyConfiguration = companyConfiguration.let { companyConfigurationResponse ->
            CompanyConfiguration(
                hasRegulatoryOptions = companyConfigurationResponse.hasRegulatoryOptions,
                hasTraderRoom = companyConfigurationResponse.hasTraderRoom,
                hasIbRoom = companyConfigurationResponse.hasIBRoom,
                hasPaRoom = companyConfigurationResponse.hasPARoom,
                hasForexTools = companyConfigurationResponse.hasForexTools,
                hasAutochartist = companyConfigurationResponse.hasAutochartist,
                hasStocks = companyConfigurationResponse.hasStocks,
                hasClassification = companyConfigurationResponse.hasClassification,
                appropriatenessTestCooldownPeriod = companyConfigurationResponse.appropriatenessTestCooldownPeriod,
                hasNci = companyConfigurationResponse.hasNCI,
                hasMultiTier = companyConfigurationResponse.hasMultiTier,
                showProductSwitcher = companyConfigurationResponse.showProductSwitcher
            )
        },
        isNewsletterSubscribed = isNewsletterSubscribed,
        clientProductStates = clientProductStates.map {
            // Keeps product type and state as raw ids rather than mapping them to enums.
            ClientProductState(
                productType = it.productType.id,
                statusId = it.state.id
            )
        }
    )
}
