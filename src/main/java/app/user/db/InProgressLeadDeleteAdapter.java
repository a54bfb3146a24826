/*
 * Holds the reusable SQL statement that deletes every InProgressLeadRecordEntity row.
 * OnboardingDaoImpl.clear acquires it, executes it inside a transaction and releases it.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InProgressLeadDeleteAdapter extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM InProgressLeadRecordEntity";
    }

    public InProgressLeadDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
