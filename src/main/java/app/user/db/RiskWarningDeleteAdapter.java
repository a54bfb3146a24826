/*
 * Holds the reusable SQL statement that empties RiskWarningEntity. RiskWarningDeleteAllCallable
 * acquires it, executes it inside a transaction and releases it.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RiskWarningDeleteAdapter extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM RiskWarningEntity";
    }

    public RiskWarningDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
