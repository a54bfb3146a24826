package app.user.db;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import java.util.List;

/**
 * Risk-warning table access built on the insert and delete adapters.
 */
public final class RiskWarningDaoImpl extends RiskWarningDao {
    public final W2.o_2 database;
    public final RiskWarningDeleteAdapter deleteAdapter;
    public final RiskWarningInsertAdapter insertAdapter;

    public RiskWarningDaoImpl(@NonNull AppDatabase database) {
        this.database = database;
        this.insertAdapter = new RiskWarningInsertAdapter(database);
        this.deleteAdapter = new RiskWarningDeleteAdapter(database);
    }

    @Override
    public final Object getAll(RiskWarningLoadContinuation continuation) {
        // Bound with zero arguments; returns all rows in no fixed order.
        W2.t_2 query = W2.t_2.g(0, "SELECT * FROM RiskWarningEntity");
        CancellationSignal cancellationSignal = new CancellationSignal();
        RiskWarningQueryCallable callable = new RiskWarningQueryCallable(this, query);
        return W2.f_2.b((AppDatabase) this.database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertAll(List warnings, RiskWarningDao.TransactionContinuation continuation) {
        // Runs the list insert through W2.f_2.a with the given continuation.
        return W2.f_2.a(this.database, new RiskWarningInsertAllCallable(this, warnings), continuation);
    }

    @Override
    public final Object insertAllInTransaction(List list, RiskWarningSaveContinuation continuation) {
        // Same insert, wrapped in a function and run through W2.r_2.a instead.
        return W2.r_2.a((AppDatabase) this.database, new RiskWarningInsertFunction(this, list), continuation);
    }

    @Override
    public final Object deleteAll(RiskWarningDao.TransactionContinuation continuation) {
        // Clears the whole table; see RiskWarningDeleteAllCallable.
        return W2.f_2.a(this.database, new RiskWarningDeleteAllCallable(this), continuation);
    }
}
