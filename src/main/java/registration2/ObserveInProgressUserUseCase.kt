/*
 * Exposes the stored in-progress user as a Flow of the domain InProgressUser. Each emission of the
 * DAO's observeWithRelations flow is mapped from the user row and its related nationality and
 * agreed-document rows. Null is emitted while no such user is stored. Most fields copy straight
 * across; only gender, legal entity and the related lists are converted.
 */
package registration2

import app.user.db.UserTransactionsKt
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.AgreedLegalDocument
import com.bravenor.domain.model.register.InProgressUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveInProgressUserUseCase @Inject constructor(
    private val inProgressUserDao: UserTransactionsKt,
) {

    /**
     * The mapping reruns on every emission, so collectors follow database changes without querying
     * again.
     */
    operator fun invoke(): Flow<InProgressUser?> = inProgressUserDao.observeWithRelations().map {
        it?.run {
            // Unlike the lead record mapping, legalEntityValue is read as non-null here and passed
            // straight to LegalEntity.valueOf. An unrecognised name throws
            // IllegalArgumentException, which propagates out of map and terminates the flow for
            // the collector.
            InProgressUser(
                id = user.id,
                firstName = user.firstName,
                middleName = user.middleName,
                lastName = user.lastName,
                bravenorCompanyId = user.bravenorCompanyId,
                legalEntity = LegalEntity.valueOf(user.legalEntityValue),
                primaryPhoneNumber = user.primaryPhoneNumber,
                primaryPhoneNumberCountryCode = user.primaryPhoneNumberCountryCode,
                gender = Gender.fromId(user.genderId),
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
                nationalities = nationalities.map {
                    // Each nationality row is copied with its isPrimary flag, so consumers can
                    // find the primary nationality. The code does not check how many rows carry
                    // that flag.
                    InProgressUser.Nationality(
                        nationalityId = it.nationalityId,
                        nationalityName = it.nationalityName,
                        isPrimary = it.isPrimary,
                    )
                },
                mainIbCode = user.mainIbCode,
                preferredCurrencyId = user.preferredCurrencyId,
                personalId = user.personalId,
                agreedRalnoNor = agreedRalnoNor.map {
                    // The agreed legal documents are mapped the same way as for the lead record,
                    // one AgreedLegalDocument per row.
                    AgreedLegalDocument(
                        documentId = it.documentId,
                        openedOn = it.openedOn,
                        agreedOn = it.agreedOn,
                    )
                },
                idType = user.idType,
                token = user.token,
            )
        }
    }
}
