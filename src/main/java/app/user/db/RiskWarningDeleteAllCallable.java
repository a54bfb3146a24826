package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Clears the risk-warning table and returns Unit.
 */
public final class RiskWarningDeleteAllCallable implements Callable {
    public final RiskWarningDaoImpl dao;

    public RiskWarningDeleteAllCallable(RiskWarningDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Object call() {
        RiskWarningDaoImpl dao = this.dao;
        SharedSQLiteStatement deleteAdapter = dao.deleteAdapter;
        RoomDatabase database = dao.database;
        // The statement is acquired before the inner try, so the outer finally always returns it
        // through release().
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        Unit result;
        try {
            // The inner finally runs endTransaction() whether or not the delete succeeded, before
            // the statement is handed back.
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
        return result;
    }
}
