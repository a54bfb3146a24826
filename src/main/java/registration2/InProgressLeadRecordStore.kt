package registration2

import app.user.db.InProgressLeadRecordDao

/**
 * Holds the DAO for in-progress lead records; no operations are defined here yet.
 */
class InProgressLeadRecordStore(
    private val inProgressLeadRecordDao: InProgressLeadRecordDao,
)
