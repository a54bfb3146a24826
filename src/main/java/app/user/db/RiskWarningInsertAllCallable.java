package app.user.db;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the whole list of warnings through the insert adapter and returns Unit.
 */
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
        W2.o_2 database = dao.database;
        // database.m() follows only a fully successful insert; database.j() always runs
        // afterwards.
        database.b();
        try {
            dao.insertAdapter.f(warnings);
            database.m();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
