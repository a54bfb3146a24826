package app.user.db;

import registration.entity.LeadRecordEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a lead insert as a one-argument function, so it can be passed to RoomDatabaseKt.withTransaction.
 */
public final class LeadRecordInsertFunction implements Function1 {
    public final LeadRecordDaoImpl dao;
    public final LeadRecordEntity entity;

    public LeadRecordInsertFunction(LeadRecordDaoImpl dao, LeadRecordEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object o) {
        // The single argument must be a Continuation; any other type fails here with a
        // ClassCastException.
        Continuation<? super Unit> continuation = (Continuation<? super Unit>) o;
        return dao.insertLeadInTransactionImpl(entity, continuation);
    }
}
