/*
 * Persists an in-progress registration user as one composite record, then wipes stored lead
 * records. The domain user is flattened into an entity row, and its nationalities and agreed legal
 * documents become child rows, each tagged with the user's id. The insert goes through the DAO
 * reached inside with(saveInProgressUser), and clearing the lead records is a separate step that
 * follows it.
 */
package app.register.lead

import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import registration.entity.AgreedLegalDocumentEntity
import registration.entity.CompleteInProgressUserEntity
import registration.entity.InProgressUserEntity
import registration.entity.NationalityEntity

suspend fun LeadStep4ViewModel.saveInProgressUserCoroutine(user: InProgressUser) {
    with(saveInProgressUser) {
        // Gender is stored by its id and the legal entity by its name property, so a change to
        // that name changes what is written.
        CompleteInProgressUserEntity(
            user = InProgressUserEntity(
                id = user.id,
                firstName = user.firstName,
                middleName = user.middleName,
                lastName = user.lastName,
                bravenorCompanyId = user.bravenorCompanyId,
                legalEntityValue = user.legalEntity.name,
                primaryPhoneNumber = user.primaryPhoneNumber,
                primaryPhoneNumberCountryCode = user.primaryPhoneNumberCountryCode,
                genderId = user.gender.id,
                primaryAddressCountryId = user.primaryAddressCountryId,
                birthday = user.birthday,
                type = user.type,
                primaryEmail = user.primaryEmail,
                communicationLanguageId = user.communicationLanguageId,
                primaryAddressCity = user.primaryAddressCity,
                primaryAddressPostalCode = user.primaryAddressPostalCode,
                primaryAddressState = user.primaryAddressState,
                primaryAddressStreet = user.primaryAddressStreet,
                primaryAddressStreetHouseNo = user.primaryAddressStreetHouseNo,
                primaryAddressStreetHouseNoNotAvailable = user.primaryAddressStreetHouseNoNotAvailable,
                taxId = user.taxId,
                taxIdAvailable = user.taxIdAvailable,
                taxIdUnavailableReasonId = user.taxIdUnavailableReasonId,
                isPoliticallyExposedPerson = user.isPoliticallyExposedPerson,
                mainIbCode = user.mainIbCode,
                preferredCurrencyId = user.preferredCurrencyId,
                personalId = user.personalId,
                idType = user.idType,
                token = user.token
            ),
            nationalities = user.nationalities.map {
                // userId comes from the parent user, not the nationality, so every child row
                // shares the parent's key.
                NationalityEntity(
                    nationalityId = it.nationalityId,
                    userId = user.id,
                    nationalityName = it.nationalityName,
                    isPrimary = it.isPrimary
                )
            },
            agreedRalnoNor = user.agreedRalnoNor.map {
                // Each agreed document keeps both its opened and agreed times, under the same
                // parent userId.
                AgreedLegalDocumentEntity(
                    documentId = it.documentId,
                    userId = user.id,
                    openedOn = it.openedOn,
                    agreedOn = it.agreedOn
                )
            }
        ).also { inProgressUserDao.insert(it) }
    }
    // Runs only after insert; if insert throws, the function exits here and the lead records stay.
    deleteLeadRecord.leadRecordDao.clearAll()
}
