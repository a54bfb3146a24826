package app.user.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import registration.entity.LeadRecordEntity

/**
 * The lead record of the registration in progress; the table holds at most one row.
 */
@Dao
abstract class LeadRecordDao {
    @Query("SELECT * FROM LeadRecordEntity LIMIT 1")
    abstract suspend fun getLeadRecord(): LeadRecordEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: LeadRecordEntity)

    @Query("DELETE FROM LeadRecordEntity")
    abstract suspend fun clearAll()

    /** Replaces the stored lead with [entity] in one transaction. */
    @Transaction
    open suspend fun updateLeadRecord(entity: LeadRecordEntity) {
        clearAll()
        insert(entity)
    }
}
