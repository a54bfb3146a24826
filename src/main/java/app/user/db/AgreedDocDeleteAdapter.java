/*
 * Holds the reusable SQL statement that deletes every AgreedLegalDocumentEntity row. The
 * delete-all callable acquires it, executes it and then releases it.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AgreedDocDeleteAdapter extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM AgreedLegalDocumentEntity";
    }

    public AgreedDocDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
