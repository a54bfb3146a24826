package app.user.db;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import registration.entity.AgreedLegalDocumentEntity;

/**
 * Binds an AgreedLegalDocumentEntity to the INSERT OR REPLACE statement from c().
 */
public final class AgreedDocInsertAdapter extends W2.j_2 {
    @Override
    public final void e(@NonNull a3.f_2 statement, @NonNull Object value) {
        AgreedLegalDocumentEntity agreedLegalDocumentEntity = (AgreedLegalDocumentEntity) value;
        // Document id and user id are bound without a null check; both dates are optional.
        statement.v(1, agreedLegalDocumentEntity.documentId);
        statement.v(2, agreedLegalDocumentEntity.userId);
        String openedOn = agreedLegalDocumentEntity.openedOn;
        if (openedOn == null) {
            statement.u0(3);
        } else {
            statement.v(3, openedOn);
        }
        String agreedOn = agreedLegalDocumentEntity.agreedOn;
        if (agreedOn == null) {
            statement.u0(4);
        } else {
            statement.v(4, agreedOn);
        }
    }

    @Override
    @NonNull
    public final String c() {
        // A row with an existing key is overwritten.
        return "INSERT OR REPLACE INTO `AgreedLegalDocumentEntity` (`documentId`,`userId`,`openedOn`,`agreedOn`) VALUES (?,?,?,?)";
    }

    public AgreedDocInsertAdapter(AppDatabase database) {
        super(database);
    }
}
