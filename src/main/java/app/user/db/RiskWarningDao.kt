package app.user.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.riskwarning2.RiskWarningEntity

/**
 * The risk-warning percentages of the legal entities, as last loaded.
 */
@Dao
abstract class RiskWarningDao {
    @Query("SELECT * FROM RiskWarningEntity")
    abstract suspend fun getAll(): List<RiskWarningEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(warnings: List<RiskWarningEntity>)

    @Query("DELETE FROM RiskWarningEntity")
    abstract suspend fun deleteAll()

    /** Replaces the stored warnings with [warnings] in one transaction. */
    @Transaction
    open suspend fun insertAll(warnings: List<RiskWarningEntity>) {
        deleteAll()
        insert(warnings)
    }
}
