/*
 * Deletes every agreed legal document inside one transaction, using the shared statement held in
 * OnboardingDaoImpl.agreedDeleteAdapter. OnboardingDaoImpl.clearAgreedDocuments runs it through
 * CoroutinesRoom.execute.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InProgressLeadDeleteAllCallable implements Callable {
    public final OnboardingDaoImpl dao;

    public InProgressLeadDeleteAllCallable(OnboardingDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Object call() {
        OnboardingDaoImpl dao = this.dao;
        // The adapter taken here is the agreed-document delete, so only AgreedLegalDocumentEntity
        // rows are removed.
        SharedSQLiteStatement deleteAdapter = dao.agreedDeleteAdapter;
        RoomDatabase database = dao.database;
        // The statement is handed back through release() on every path.
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        Unit result;
        try {
            // endTransaction() runs whether or not the delete succeeds; setTransactionSuccessful()
            // runs only on success.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAdapter.release(statement);
        }
        // result is assigned only on the success path. A failed delete throws before this return
        // is reached.
        return result;
    }
}
