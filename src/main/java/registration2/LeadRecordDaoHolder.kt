/*
 * Wraps a single LeadRecordDao in its own type and exposes it unchanged.
 */
package registration2

import app.user.db.LeadRecordDao

class LeadRecordDaoHolder(
    val leadRecordDao: LeadRecordDao,
)
