package app.user.db;

import analytics.FirstLeadQueryCallable;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import registration.entity.LeadRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Lead table access built on the insert and delete adapters.
 */
public final class LeadRecordDaoImpl extends LeadRecordDao {
    public final W2.o_2 database;
    public final LeadRecordInsertAdapter insertAdapter;
    public final LeadRecordDeleteAdapter deleteAdapter;

    public LeadRecordDaoImpl(@NonNull AppDatabase database) {
        this.database = database;
        this.insertAdapter = new LeadRecordInsertAdapter(database);
        this.deleteAdapter = new LeadRecordDeleteAdapter(database);
    }

    @Override
    public final Object getFirstLead(Jc.c_2 continuation) {
        // Reads at most one row; no ORDER BY is given, so which row comes back is not fixed.
        W2.t_2 query = W2.t_2.g(0, "SELECT * FROM LeadRecordEntity LIMIT 1");
        // A new signal is created for each call.
        CancellationSignal cancellationSignal = new CancellationSignal();
        FirstLeadQueryCallable callable = new FirstLeadQueryCallable(1, this, query);
        return W2.f_2.b((AppDatabase) this.database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertLead(LeadRecordEntity entity, LeadRecordDao.TransactionContinuation continuation) {
        return W2.f_2.a(this.database, new LeadRecordInsertCallable(this, entity), continuation);
    }

    @Override
    public final Object insertLeadInTransaction(LeadRecordEntity leadRecordEntity, Jc.c_2 continuation) {
        // The insert is wrapped in a function so that W2.r_2.a can run it together with the
        // continuation.
        return W2.r_2.a((AppDatabase) this.database, new LeadRecordInsertFunction(this, leadRecordEntity), continuation);
    }

    @Override
    public final Object deleteAll(Hc.a_2<? super Unit> continuation) {
        return W2.f_2.a(this.database, new Callable() {
            @Override
            @NonNull
            public final Object call() {
                LeadRecordDaoImpl dao = LeadRecordDaoImpl.this;
                W2.v_2 deleteAdapter = dao.deleteAdapter;
                W2.o_2 database = dao.database;
                // The statement comes from the adapter and is always handed back through d(), even
                // if the delete throws.
                a3.f_2 statement = deleteAdapter.a();
                Unit result;
                try {
                    database.b();
                    try {
                        // database.m() is reached only after the delete succeeds; database.j()
                        // runs on every path.
                        statement.A();
                        database.m();
                        result = Unit.INSTANCE;
                    } finally {
                        database.j();
                    }
                } finally {
                    deleteAdapter.d(statement);
                }
                return result;
            }
        }, continuation);
    }
}
