package app.user.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a risk-warning batch insert as a one-argument function for RoomDatabaseKt.withTransaction.
 */
public final class RiskWarningInsertFunction implements Function1 {
    public final RiskWarningDaoImpl dao;
    public final List warnings;

    public RiskWarningInsertFunction(RiskWarningDaoImpl dao, List warnings) {
        this.dao = dao;
        this.warnings = warnings;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object o) {
        // The argument must be a Continuation, otherwise the cast throws.
        Continuation<? super Unit> continuation = (Continuation<? super Unit>) o;
        return dao.insertAllInTransactionImpl(warnings, continuation);
    }
}
