/*
 * Implements the lead record DAO on top of Room. It reads the first stored lead, inserts or
 * replaces one, updates one inside a suspending transaction and deletes them all. The constructor
 * builds one insert adapter and one delete-all statement bound to the database. Most operations
 * hand a callable to CoroutinesRoom.execute, which resumes the continuation with its result.
 * Updates instead go through RoomDatabaseKt.withTransaction, which invokes
 * LeadRecordInsertFunction, which calls back into insertLeadInTransactionImpl.
 */
package app.user.db;

import analytics.FirstLeadQueryCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravenor.data.local.AppDatabase;

import registration.entity.LeadRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LeadRecordDaoImpl extends LeadRecordDao {
    /**
     * Read by the callables in this package to open their transactions.
     */
    public final RoomDatabase database;
    public final LeadRecordInsertAdapter insertAdapter;
    public final LeadRecordDeleteAdapter deleteAdapter;

    public LeadRecordDaoImpl(@NonNull AppDatabase database) {
        this.database = database;
        this.insertAdapter = new LeadRecordInsertAdapter(database);
        this.deleteAdapter = new LeadRecordDeleteAdapter(database);
    }

    @Override
    public final Object getLeadRecord(Continuation<? super LeadRecordEntity> continuation) {
        // The query has no placeholders, so it is acquired with zero bind arguments. LIMIT 1 keeps
        // the result to at most one row even if several leads are stored.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LeadRecordEntity LIMIT 1", 0);
        // A fresh signal per call lets CoroutinesRoom cancel the read if the coroutine is
        // cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        FirstLeadQueryCallable callable = new FirstLeadQueryCallable(this, query);
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insert(LeadRecordEntity entity, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the insert callable within a transaction context.
        return CoroutinesRoom.execute(this.database, true, new LeadRecordInsertCallable(this, entity), continuation);
    }

    @Override
    public final Object updateLeadRecord(LeadRecordEntity leadRecordEntity, Continuation<? super Unit> continuation) {
        // The update is wrapped in a function so that withTransaction can run it together with the
        // continuation.
        return RoomDatabaseKt.withTransaction(this.database, new LeadRecordInsertFunction(this, leadRecordEntity), continuation);
    }

    /**
     * The inherited updateLeadRecord, which LeadRecordInsertFunction runs inside the transaction.
     */
    final Object insertLeadInTransactionImpl(LeadRecordEntity entity, Continuation<? super Unit> continuation) {
        // super is required here, since calling updateLeadRecord on this would go back through
        // withTransaction, reach this method again and recurse without end.
        return super.updateLeadRecord(entity, continuation);
    }

    @Override
    public final Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public final Unit call() {
                LeadRecordDaoImpl dao = LeadRecordDaoImpl.this;
                // Uses the delete-all statement for LeadRecordEntity, so every stored lead is
                // removed.
                SharedSQLiteStatement deleteAdapter = dao.deleteAdapter;
                RoomDatabase database = dao.database;
                // The statement comes from the adapter and is always handed back through release(),
                // even if the delete throws.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        // setTransactionSuccessful() is reached only after the delete succeeds;
                        // endTransaction() runs on every path.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(statement);
                }
                // Reached only when the delete has committed. Otherwise the exception propagates
                // to the coroutine.
                return result;
            }
        }, continuation);
    }
}
