package app.user.db;

import registration.entity.CompleteInProgressLeadRecordEntity;

import kotlin.jvm.functions.Function1;

/**
 * Wraps insertion of a complete in-progress lead as a one-argument function for W2.r_2.a.
 */
public final class AgreedDocInsertFunction implements Function1 {
    public final OnboardingDaoImpl dao;
    public final CompleteInProgressLeadRecordEntity document;

    public AgreedDocInsertFunction(OnboardingDaoImpl dao, CompleteInProgressLeadRecordEntity document) {
        this.dao = dao;
        this.document = document;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an Hc.a_2, otherwise the cast throws.
        Hc.a_2 continuation = (Hc.a_2) o;
        return InProgressLeadRecordDao.insertCompleteInProgressLeadImpl(dao, document, continuation);
    }
}
