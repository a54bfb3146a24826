package app.user.db;

import androidx.annotation.NonNull;

/**
 * Holds the statement that removes every lead row.
 */
public final class LeadRecordDeleteAdapter extends W2.v_2 {
    @Override
    @NonNull
    public final String c() {
        // The statement has no WHERE clause, so it always clears the whole table.
        return "DELETE FROM LeadRecordEntity";
    }

    public LeadRecordDeleteAdapter(W2.o_2 database) {
        super(database);
    }
}
