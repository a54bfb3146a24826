/*
 * Inserts one lead record in its own transaction. LeadRecordDaoImpl.insert passes it to
 * CoroutinesRoom.execute, which calls call() and resumes the coroutine.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import registration.entity.LeadRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LeadRecordInsertCallable implements Callable {
    public final LeadRecordDaoImpl dao;
    public final LeadRecordEntity entity;

    public LeadRecordInsertCallable(LeadRecordDaoImpl dao, LeadRecordEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    @NonNull
    public final Object call() {
        LeadRecordDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() runs only if the insert returned normally; endTransaction()
        // always runs, even when the insert throws.
        database.beginTransaction();
        try {
            // The shared adapter binds the entity and executes INSERT OR REPLACE, overwriting any
            // row with a clashing key.
            dao.insertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
