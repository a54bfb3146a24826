/*
 * Loads the lead record through LeadRecordDao and maps it to LeadRecord; a null record passes
 * through as null.
 */
package registration2

import app.register.toLeadRecord
import app.user.db.LeadRecordDao
import com.bravenor.domain.model.register.LeadRecord

class GetLeadRecordUseCase(
    private val leadRecordDao: LeadRecordDao,
) {

    suspend operator fun invoke(): LeadRecord? {
        return leadRecordDao.getLeadRecord()?.toLeadRecord()
    }
}
