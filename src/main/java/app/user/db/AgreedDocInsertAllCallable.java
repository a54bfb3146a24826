package app.user.db;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a list of agreed documents and returns Unit.
 */
public final class AgreedDocInsertAllCallable implements Callable {
    public final OnboardingDaoImpl dao;
    public final List documents;

    public AgreedDocInsertAllCallable(OnboardingDaoImpl dao, ArrayList documents) {
        this.dao = dao;
        this.documents = documents;
    }

    @Override
    @NonNull
    public final Object call() {
        OnboardingDaoImpl dao = this.dao;
        W2.o_2 database = dao.database;
        // A throw from f() skips database.m(); database.j() still runs.
        database.b();
        try {
            dao.agreedInsertAdapter.f(documents);
            database.m();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
