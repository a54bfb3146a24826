/*
 * Turns the stored in-progress lead registration record, with its agreed legal documents, into the
 * domain InProgressLeadRecord and keeps it updated. Every emission of the DAO's
 * observeWithRelations flow is mapped in turn. When no record exists, null is emitted.
 */
package registration2

import app.user.db.InProgressLeadRecordDao
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.AgreedLegalDocument
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Screen
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveInProgressLeadRecordUseCase @Inject constructor(
    private val inProgressLeadRecordDao: InProgressLeadRecordDao,
) {

    /**
     * Mapping runs for each database emission, so collectors receive a fresh domain object
     * whenever the stored rows change.
     */
    operator fun invoke(): Flow<InProgressLeadRecord?> = inProgressLeadRecordDao.observeWithRelations().map {
        it?.run {
            // Screen.valueOf throws IllegalArgumentException if currentScreen holds no matching
            // constant name, and this ends the flow for the collector. A null legalEntityName
            // gives a null legalEntity.
            InProgressLeadRecord(
                id = leadRecord.id,
                gender = Gender.fromId(leadRecord.genderId),
                firstName = leadRecord.firstName,
                middleName = leadRecord.middleName,
                lastName = leadRecord.lastName,
                birthday = leadRecord.birthday,
                bravenorCompanyId = leadRecord.bravenorCompanyId,
                legalEntity = leadRecord.legalEntityName?.let { LegalEntity.valueOf(it) },
                countryId = leadRecord.countryId,
                languageId = leadRecord.languageId,
                currentScreen = Screen.valueOf(leadRecord.currentScreen),
                agreedRalnoNor = agreedRalnoNor.map {
                    // Each agreed document row becomes one AgreedLegalDocument. The list keeps the
                    // order in which the DAO returned the rows.
                    AgreedLegalDocument(
                        documentId = it.documentId,
                        openedOn = it.openedOn,
                        agreedOn = it.agreedOn,
                    )
                },
            )
        }
    }
}
