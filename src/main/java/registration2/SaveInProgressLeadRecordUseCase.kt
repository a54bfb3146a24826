/*
 * Persists an in-progress lead record. The domain model is mapped to a record entity plus one
 * entity per agreed legal document, and both are inserted together through the DAO in a single
 * call.
 */
package registration2

import com.bravenor.domain.model.register.InProgressLeadRecord
import app.user.db.InProgressLeadRecordDao
import registration.entity.AgreedLegalDocumentEntity
import registration.entity.CompleteInProgressLeadRecordEntity
import registration.entity.InProgressLeadRecordEntity

class SaveInProgressLeadRecordUseCase(private val inProgressLeadRecordDao: InProgressLeadRecordDao) {

    suspend operator fun invoke(user: InProgressLeadRecord) {
        // Gender is stored by its id and the screen by its enum name; legalEntityName is null when
        // there is no legal entity.
        val record = InProgressLeadRecordEntity(
            id = user.id,
            genderId = user.gender.id,

            firstName = user.firstName,
            middleName = user.middleName,
            lastName = user.lastName,

            birthday = user.birthday,
            bravenorCompanyId = user.bravenorCompanyId,
            legalEntityName = user.legalEntity?.name,
            countryId = user.countryId,
            languageId = user.languageId,
            currentScreen = user.currentScreen.name
        )

        // Each document row is tied to the record through user.id; an empty list gives a complete
        // entity with no documents.
        val agreedRalnoNor = user.agreedRalnoNor.map {
            AgreedLegalDocumentEntity(
                documentId = it.documentId,
                userId = user.id,
                openedOn = it.openedOn,
                agreedOn = it.agreedOn
            )
        }
        inProgressLeadRecordDao.insert(CompleteInProgressLeadRecordEntity(record, agreedRalnoNor))
    }
}
