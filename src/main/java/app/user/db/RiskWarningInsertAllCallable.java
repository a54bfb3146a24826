/*
 * Writes a list of risk warnings in one transaction. RiskWarningDaoImpl.insert passes it to
 * CoroutinesRoom.execute.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RiskWarningInsertAllCallable implements Callable {
    public final RiskWarningDaoImpl dao;
    public final List warnings;

    public RiskWarningInsertAllCallable(RiskWarningDaoImpl dao, List warnings) {
        this.dao = dao;
        this.warnings = warnings;
    }

    @Override
    @NonNull
    public final Object call() {
        RiskWarningDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() follows only a fully successful insert; endTransaction()
        // always runs afterwards.
        database.beginTransaction();
        try {
            // Every warning in the list shares this transaction, so one failing row rolls back the
            // whole list. Clashing rows are replaced by the adapter's INSERT OR REPLACE.
            dao.insertAdapter.insert(warnings);
            database.setTransactionSuccessful();
            // Unit is the result the suspending caller receives.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
