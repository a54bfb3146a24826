package app.user.db;

import androidx.annotation.NonNull;

/**
 * Holds the statement that clears every in-progress lead row.
 */
public final class InProgressLeadDeleteAdapter extends W2.v_2 {
    @Override
    @NonNull
    public final String c() {
        return "DELETE FROM InProgressLeadRecordEntity";
    }

    public InProgressLeadDeleteAdapter(W2.o_2 database) {
        super(database);
    }
}
