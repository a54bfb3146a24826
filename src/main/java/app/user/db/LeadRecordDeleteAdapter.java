/*
 * Holds the reusable SQL statement that empties LeadRecordEntity. LeadRecordDaoImpl.clearAll
 * acquires it, executes it inside a transaction and releases it.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LeadRecordDeleteAdapter extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM LeadRecordEntity";
    }

    public LeadRecordDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
