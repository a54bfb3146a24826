package app.user.db;

import androidx.annotation.NonNull;

/**
 * Holds the statement that clears every risk-warning row.
 */
public final class RiskWarningDeleteAdapter extends W2.v_2 {
    @Override
    @NonNull
    public final String c() {
        // No WHERE clause: every row is removed.
        return "DELETE FROM RiskWarningEntity";
    }

    public RiskWarningDeleteAdapter(W2.o_2 database) {
        super(database);
    }
}
