package app.mapper

import com.bravenor.data.remote.entity.request.AgreedLegalDocumentRequest
import com.bravenor.data.remote.entity.request.CreateLeadRecordRequest
import com.bravenor.domain.model.register.InProgressLeadRecord

/**
 * Builds the create-lead request from the lead collected so far; null when a field that the
 * request needs has not been filled in yet.
 */
object CreateLeadRecordRequestMapper {
    fun toCreateLeadRecordRequest(
        inProgressLeadRecord: InProgressLeadRecord,
        isLeadVerificationEnabled: Boolean,
        featureFlagsEnabled: Boolean,
    ): CreateLeadRecordRequest? = with(inProgressLeadRecord) {
        CreateLeadRecordRequest(
            email = email ?: return null,
            bravenorCompanyId = bravenorCompanyId ?: return null,
            phoneNumber = phoneNumber ?: return null,
            genderId = gender.id,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            birthday = birthday.toString(),
            countryId = countryId ?: return null,
            countryCode = countryCode ?: return null,
            address = address ?: return null,
            // House number fields are only sent while the feature is switched on
            streetHouseNo = if (featureFlagsEnabled) streetNumber else null,
            streetHouseNoNotAvailable = if (featureFlagsEnabled) isStreetNumberNotAvailable else null,
            city = city ?: return null,
            state = state.orEmpty(),
            postalCode = postalCode.orEmpty(),
            languageId = languageId ?: return null,
            optIn = optIn,
            preferredCurrencyId = currencyId ?: return null,
            // Lead step 3 passes its force flag here (true after the user chose to overwrite the lead)
            overrideVerificationCheck = isLeadVerificationEnabled,
            referralCode = referralCode,
            affiliateToken = affiliateToken,
            campaign = campaign,
            campaignContent = campaignContent,
            agreedRalnoNor = agreedRalnoNor.map {
                AgreedLegalDocumentRequest(it.documentId, it.openedOn, it.agreedOn)
            },
        )
    }
}
