/*
 * Inserts a list of agreed legal documents in one database transaction.
 * OnboardingDaoImpl.insertAgreedDocuments hands it to CoroutinesRoom.execute.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AgreedDocInsertAllCallable implements Callable {
    public final OnboardingDaoImpl dao;
    public final List documents;

    public AgreedDocInsertAllCallable(OnboardingDaoImpl dao, List documents) {
        this.dao = dao;
        this.documents = documents;
    }

    @Override
    @NonNull
    public final Object call() {
        OnboardingDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // A throw from insert() skips setTransactionSuccessful(); endTransaction() still runs.
        database.beginTransaction();
        try {
            // All documents share one transaction, so a failure on any row commits none of the
            // list. Rows with clashing keys are replaced by the adapter's INSERT OR REPLACE.
            dao.agreedInsertAdapter.insert(documents);
            database.setTransactionSuccessful();
            // Unit is the result the suspending caller receives.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
