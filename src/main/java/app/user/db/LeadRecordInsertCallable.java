package app.user.db;

import androidx.annotation.NonNull;

import registration.entity.LeadRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one lead and returns Unit once done.
 */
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
        W2.o_2 database = dao.database;
        // database.m() runs only if the insert returned normally; database.j() always runs, even
        // when the insert throws.
        database.b();
        try {
            dao.insertAdapter.g(entity);
            database.m();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
