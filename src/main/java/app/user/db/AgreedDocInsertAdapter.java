/*
 * Turns one agreed legal document record into the parameters of an insert that replaces any
 * conflicting row. EntityInsertionAdapter calls bind() for each entity and then executes the
 * statement built from createQuery().
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravenor.data.local.AppDatabase;

import registration.entity.AgreedLegalDocumentEntity;

/**
 * Binds an AgreedLegalDocumentEntity to the INSERT OR REPLACE statement from createQuery().
 */
public final class AgreedDocInsertAdapter extends EntityInsertionAdapter<AgreedLegalDocumentEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull AgreedLegalDocumentEntity value) {
        AgreedLegalDocumentEntity agreedLegalDocumentEntity = value;
        // Indexes 1 to 4 must follow the column list in createQuery(). documentId and userId are
        // bound directly as non-null text.
        statement.bindString(1, agreedLegalDocumentEntity.getDocumentId());
        statement.bindString(2, agreedLegalDocumentEntity.getUserId());
        String openedOn = agreedLegalDocumentEntity.getOpenedOn();
        // Android's bindString does not accept null, so a missing timestamp is stored as SQL NULL
        // through bindNull instead.
        if (openedOn == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, openedOn);
        }
        String agreedOn = agreedLegalDocumentEntity.getAgreedOn();
        if (agreedOn == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, agreedOn);
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `AgreedLegalDocumentEntity` (`documentId`,`userId`,`openedOn`,`agreedOn`) VALUES (?,?,?,?)";
    }

    /**
     * OnboardingDaoImpl creates one of these in its constructor and reuses it for every insert.
     */
    public AgreedDocInsertAdapter(AppDatabase database) {
        super(database);
    }
}
