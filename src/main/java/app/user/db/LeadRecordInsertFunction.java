package app.user.db;

import registration.entity.LeadRecordEntity;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a lead insert as a one-argument function, so it can be passed to W2.r_2.a.
 */
public final class LeadRecordInsertFunction implements Function1 {
    public final LeadRecordDaoImpl dao;
    public final LeadRecordEntity entity;

    public LeadRecordInsertFunction(LeadRecordDaoImpl dao, LeadRecordEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object o) {
        // The single argument must be an Hc.a_2; any other type fails here with a
        // ClassCastException.
        Hc.a_2 continuation = (Hc.a_2) o;
        return LeadRecordDao.insertLeadInTransactionImpl(dao, entity, continuation);
    }
}
