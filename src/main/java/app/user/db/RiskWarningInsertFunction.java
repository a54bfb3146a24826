package app.user.db;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a risk-warning batch insert as a one-argument function for W2.r_2.a.
 */
public final class RiskWarningInsertFunction implements Function1 {
    public final RiskWarningDaoImpl dao;
    public final List warnings;

    public RiskWarningInsertFunction(RiskWarningDaoImpl dao, List warnings) {
        this.dao = dao;
        this.warnings = warnings;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an Hc.a_2, otherwise the cast throws.
        Hc.a_2 continuation = (Hc.a_2) o;
        return RiskWarningDao.insertAllInTransactionImpl(dao, warnings, continuation);
    }
}
