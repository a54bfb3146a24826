/*
 * Implements the risk warning DAO over Room. It reads every stored warning and deletes them all.
 * It can also write a list of warnings either in one transaction or through the inherited
 * insertAll inside a suspending transaction. The constructor builds one insert adapter and one
 * delete-all statement, and the callables in this package reach both through the public fields.
 */
package app.user.db;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.bravenor.data.local.AppDatabase;

import app.riskwarning2.RiskWarningEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RiskWarningDaoImpl extends RiskWarningDao {
    public final RoomDatabase database;
    public final RiskWarningDeleteAdapter deleteAdapter;
    public final RiskWarningInsertAdapter insertAdapter;

    public RiskWarningDaoImpl(@NonNull AppDatabase database) {
        this.database = database;
        this.insertAdapter = new RiskWarningInsertAdapter(database);
        this.deleteAdapter = new RiskWarningDeleteAdapter(database);
    }

    @Override
    public final Object getAll(Continuation<? super List<RiskWarningEntity>> continuation) {
        // The query has no placeholders, so it takes zero bind arguments, and with no ORDER BY the
        // rows come back in SQLite's own order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RiskWarningEntity", 0);
        // The signal lets CoroutinesRoom cancel the read when the coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        RiskWarningQueryCallable callable = new RiskWarningQueryCallable(this, query);
        // false means the read is not wrapped in a transaction. RiskWarningQueryCallable releases
        // the query once it has read the rows.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insert(List<RiskWarningEntity> warnings, Continuation<? super Unit> continuation) {
        // Runs the list insert through CoroutinesRoom.execute with the given continuation.
        return CoroutinesRoom.execute(this.database, true, new RiskWarningInsertAllCallable(this, warnings), continuation);
    }

    @Override
    public final Object insertAll(List<RiskWarningEntity> list, Continuation<? super Unit> continuation) {
        // The inherited insertAll, wrapped in a function and run through withTransaction instead.
        return RoomDatabaseKt.withTransaction(this.database, new RiskWarningInsertFunction(this, list), continuation);
    }

    /**
     * The inherited insertAll, which RiskWarningInsertFunction runs inside the transaction.
     */
    final Object insertAllInTransactionImpl(List<RiskWarningEntity> warnings, Continuation<? super Unit> continuation) {
        // super is required, since this.insertAll would go back through withTransaction and
        // recurse without end.
        return super.insertAll(warnings, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The callable empties RiskWarningEntity with the shared delete statement inside a
        // transaction.
        return CoroutinesRoom.execute(this.database, true, new RiskWarningDeleteAllCallable(this), continuation);
    }
}
