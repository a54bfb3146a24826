package app.user.db;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the statement held by the DAO's agreedDeleteAdapter and returns Unit.
 */
public final class InProgressLeadDeleteAllCallable implements Callable {
    public final OnboardingDaoImpl dao;

    public InProgressLeadDeleteAllCallable(OnboardingDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Object call() {
        OnboardingDaoImpl dao = this.dao;
        W2.v_2 deleteAdapter = dao.agreedDeleteAdapter;
        W2.o_2 database = dao.database;
        // The statement is handed back through d() on every path.
        a3.f_2 statement = deleteAdapter.a();
        Unit result;
        try {
            // database.j() runs whether or not the delete succeeds; database.m() runs only on
            // success.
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
