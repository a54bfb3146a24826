/*
 * Room DAO that stores the in-progress lead together with its agreed documents. The insert method
 * clears both tables and then writes the new rows in one transaction, so only one lead stored this
 * way remains. Reads go through observeWithRelations, which emits the lead row with its relations,
 * or null when none is stored.
 */
package app.user.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import registration.entity.AgreedLegalDocumentEntity
import registration.entity.CompleteInProgressLeadRecordEntity
import registration.entity.InProgressLeadRecordEntity

/**
 * The lead registration in progress with the legal documents agreed to on the way.
 */
@Dao
abstract class InProgressLeadRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertInProgressLead(lead: InProgressLeadRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAgreedDocuments(documents: List<AgreedLegalDocumentEntity>)

    @Query("DELETE FROM InProgressLeadRecordEntity")
    abstract suspend fun clear()

    @Query("DELETE FROM AgreedLegalDocumentEntity")
    abstract suspend fun clearAgreedDocuments()

    /**
     * LIMIT 1 with no ORDER BY gives an unspecified row if several leads were inserted directly.
     * Room re-emits this Flow when the queried tables change.
     */
    @Transaction
    @Query("SELECT * FROM InProgressLeadRecordEntity LIMIT 1")
    abstract fun observeWithRelations(): Flow<CompleteInProgressLeadRecordEntity?>

    /** Replaces the stored lead and its agreed documents in one transaction. */
    @Transaction
    open suspend fun insert(record: CompleteInProgressLeadRecordEntity) {
        // Clearing first means documents of the earlier lead do not survive next to the new ones.
        clearAll()
        insertInProgressLead(record.leadRecord)
        insertAgreedDocuments(record.agreedRalnoNor)
    }

    @Transaction
    open suspend fun clearAll() {
        // Each delete empties a whole table. UserTransactionsKt writes to the same
        // AgreedLegalDocumentEntity table, so this also removes the documents stored with an
        // in-progress user.
        clear()
        clearAgreedDocuments()
    }
}
