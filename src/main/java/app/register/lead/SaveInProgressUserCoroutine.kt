package app.register.lead

import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import registration.entity.AgreedLegalDocumentEntity
import registration.entity.CompleteInProgressUserEntity
import registration.entity.InProgressUserEntity
import registration.entity.NationalityEntity

suspend fun LeadStep4ViewModel.saveInProgressUserCoroutine(user: InProgressUser) {
    // Builds the full entity, user row plus nationality and agreed-document rows, all keyed by
    // user.id, and inserts it in one call.
    with(saveInProgressUser) {
        CompleteInProgressUserEntity(
            user = InProgressUserEntity(
                id = user.id,
                firstName = user.firstName,
                middleName = user.middleName,
                lastName = user.lastName,
                company = user.bravenorCompanyId,
                legalEntity = user.legalEntity.name,
                primaryPhoneNumber = user.primaryPhoneNumber,
                primaryPhoneNumberCountryCode = user.primaryPhoneNumberCountryCode,
                gender = user.gender.id,
                primaryAddressCountryId = user.primaryAddressCountryId,
                birthdayTs = user.birthday,
                type = user.type,
                primaryEmail = user.primaryEmail,
                communicationLanguageId = user.communicationLanguageId,
                primaryAddressCity = user.primaryAddressCity,
                primaryAddressPostalCode = user.primaryAddressPostalCode,
                primaryAddressState = user.primaryAddressState,
                primaryAddressStreet = user.primaryAddressStreet,
                primaryAddressStreetHouseNumber = user.primaryAddressStreetHouseNo,
                primaryAddressStreetHouseNumberNotAvailable = user.primaryAddressStreetHouseNoNotAvailable,
                tin = user.taxId,
                tinIsAvailable = user.taxIdAvailable,
                tinUnavailableReasonId = user.taxIdUnavailableReasonId,
                politicallyExposedPerson = user.isPoliticallyExposedPerson,
                mainIbCode = user.mainIbCode,
                preferredBaseCurrencyId = user.preferredCurrencyId,
                personalId = user.personalId,
                personalIdType = user.idType,
                token = user.token
            ),
            nationalities = user.nationalities.map {
                // Each child row repeats the parent id so it can be linked back to its user.
                NationalityEntity(
                    id = it.nationalityId,
                    userId = user.id,
                    name = it.nationalityName,
                    isPrimary = it.isPrimary
                )
            },
            agreedRalnoNor = user.agreedRalnoNor.map {
                AgreedLegalDocumentEntity(
                    documentId = it.documentId,
                    userId = user.id,
                    openedOnTs = it.openedOn,
                    agreedOnTs = it.agreedOn
                )
            }
        ).also { inProgressUserDao.insert(it) }
    }
    // The lead record is deleted only after the insert returns; if the insert throws, the lead
    // record stays.
    deleteLeadRecord.leadRecordDao.delete()
}
