package app.user.db;

import registration.entity.CompleteInProgressLeadRecordEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps insertion of a complete in-progress lead as a one-argument function for RoomDatabaseKt.withTransaction.
 */
public final class AgreedDocInsertFunction implements Function1 {
    public final OnboardingDaoImpl dao;
    public final CompleteInProgressLeadRecordEntity document;

    public AgreedDocInsertFunction(OnboardingDaoImpl dao, CompleteInProgressLeadRecordEntity document) {
        this.dao = dao;
        this.document = document;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object o) {
        // The argument must be a Continuation, otherwise the cast throws.
        Continuation<? super Unit> continuation = (Continuation<? super Unit>) o;
        return dao.insertCompleteInProgressLeadImpl(document, continuation);
    }
}
