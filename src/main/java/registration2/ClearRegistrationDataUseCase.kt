/*
 * Wipes all locally stored registration data: in-progress lead records, saved lead records and
 * both in-progress user stores.
 */
package registration2

import app.user.db.InProgressLeadRecordDao
import app.user.db.InProgressUserDao
import app.user.db.LeadRecordDao

class ClearRegistrationDataUseCase(
        private val inProgressLeadRecordDao: InProgressLeadRecordDao,
        private val inProgressUserDao: InProgressUserDao,
        private val leadRecordDao: LeadRecordDao,
) {

    /**
     * The four clears run in order with no error handling, so if one DAO call throws, the later
     * ones are skipped and the exception reaches the caller.
     */
    suspend operator fun invoke() {
        inProgressLeadRecordDao.clearAll()
        leadRecordDao.clearAll()
        inProgressUserDao.clearUserFull()
        inProgressUserDao.clear()
    }
}
