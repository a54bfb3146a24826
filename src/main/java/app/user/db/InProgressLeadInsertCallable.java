/*
 * Saves one in-progress lead inside its own transaction. OnboardingDaoImpl.insertInProgressLead
 * hands it to CoroutinesRoom.execute.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import registration.entity.InProgressLeadRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InProgressLeadInsertCallable implements Callable {
    public final OnboardingDaoImpl dao;
    public final InProgressLeadRecordEntity lead;

    public InProgressLeadInsertCallable(OnboardingDaoImpl dao, InProgressLeadRecordEntity entity) {
        this.dao = dao;
        this.lead = entity;
    }

    @Override
    @NonNull
    public final Object call() {
        OnboardingDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() is reached only after the insert succeeds; endTransaction() runs on every path.
        database.beginTransaction();
        try {
            // The shared adapter binds the lead and runs INSERT OR REPLACE, so a clashing row is
            // overwritten rather than raising an error.
            dao.inProgressInsertAdapter.insert(lead);
            database.setTransactionSuccessful();
            // Unit is the result the suspending caller receives once the transaction has ended.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
