package app.user.db;

import androidx.annotation.NonNull;

import registration.entity.InProgressLeadRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one in-progress lead and returns Unit.
 */
public final class InProgressLeadInsertCallable implements Callable {
    public final OnboardingDaoImpl dao;
    public final InProgressLeadRecordEntity lead;

    public InProgressLeadInsertCallable(OnboardingDaoImpl dao, InProgressLeadRecordEntity entity) {
        this.dao = dao;
        this.lead = entity;
    }

    @Override
    @NonNull
    public final Object call() {
        OnboardingDaoImpl dao = this.dao;
        W2.o_2 database = dao.database;
        // database.m() is reached only after the insert succeeds; database.j() runs on every path.
        database.b();
        try {
            dao.inProgressInsertAdapter.g(lead);
            database.m();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
