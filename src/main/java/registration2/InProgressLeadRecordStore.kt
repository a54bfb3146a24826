package registration2

import app.user.db.InProgressLeadRecordDao

/**
 * Holds the DAO for in-progress lead records; invoking it deletes the stored records.
 */
class InProgressLeadRecordStore(
    val inProgressLeadRecordDao: InProgressLeadRecordDao,
) {
    suspend operator fun invoke() = inProgressLeadRecordDao.clearAll()
}
