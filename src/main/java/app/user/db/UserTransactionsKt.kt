/*
 * Room DAO for the in-progress user, its nationalities and its agreed documents. The insert method
 * wipes all three tables and writes the new rows in one transaction. observeWithRelations streams
 * the user row with those relations, or null when none is stored.
 */
package app.user.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import registration.entity.AgreedLegalDocumentEntity
import registration.entity.CompleteInProgressUserEntity
import registration.entity.InProgressUserEntity
import registration.entity.NationalityEntity

/**
 * The user registration in progress with its nationalities and agreed legal documents.
 */
@Dao
abstract class UserTransactionsKt {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertInProgressUser(user: InProgressUserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertNationalities(nationalities: List<NationalityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAgreedDocuments(documents: List<AgreedLegalDocumentEntity>)

    @Query("DELETE FROM InProgressUserEntity")
    abstract suspend fun clear()

    @Query("DELETE FROM NationalityEntity")
    abstract suspend fun clearNationalities()

    @Query("DELETE FROM AgreedLegalDocumentEntity")
    abstract suspend fun clearAgreedDocuments()

    @Transaction
    @Query("SELECT * FROM InProgressUserEntity LIMIT 1")
    abstract fun observeWithRelations(): Flow<CompleteInProgressUserEntity?>

    /** Replaces the stored user with [user], its nationalities and agreed documents, in one transaction. */
    @Transaction
    open suspend fun insert(user: CompleteInProgressUserEntity) {
        // Wiping first means nationalities or documents absent from the new user don't linger from
        // the previous one; an empty list leaves that table empty.
        clearUserFull()
        insertInProgressUser(user.user)
        insertNationalities(user.nationalities)
        insertAgreedDocuments(user.agreedRalnoNor)
    }

    /** Deletes the user with its nationalities and agreed documents. */
    @Transaction
    open suspend fun clearUserFull() {
        clear()
        clearNationalities()
        // This empties the whole AgreedLegalDocumentEntity table, including any rows written by
        // InProgressLeadRecordDao.
        clearAgreedDocuments()
    }
}
