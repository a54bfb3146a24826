package app.user.db;

import androidx.annotation.NonNull;

/**
 * Holds the statement that clears every agreed-document row.
 */
public final class AgreedDocDeleteAdapter extends W2.v_2 {
    @Override
    @NonNull
    public final String c() {
        // No WHERE clause: documents for all users are removed.
        return "DELETE FROM AgreedLegalDocumentEntity";
    }

    public AgreedDocDeleteAdapter(W2.o_2 database) {
        super(database);
    }
}
