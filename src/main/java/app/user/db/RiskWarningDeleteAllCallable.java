package app.user.db;

import androidx.annotation.NonNull;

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
        W2.v_2 deleteAdapter = dao.deleteAdapter;
        W2.o_2 database = dao.database;
        // The statement is acquired before the inner try, so the outer finally always returns it
        // through d().
        a3.f_2 statement = deleteAdapter.a();
        Unit result;
        try {
            // The inner finally runs database.j() whether or not the delete succeeded, before the
            // statement is handed back.
            database.b();
            try {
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
}
