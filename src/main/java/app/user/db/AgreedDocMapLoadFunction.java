package app.user.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies loadDocumentsForUsers to one sub-map; it is used to process large key sets in batches.
 */
public final class AgreedDocMapLoadFunction implements Function1 {
    public final OnboardingDaoImpl dao;

    public AgreedDocMapLoadFunction(OnboardingDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a V.a_2 mapping user ids to their document lists.
        V.a_2 map = (V.a_2) o;
        dao.loadDocumentsForUsers(map);
        return Unit.INSTANCE;
    }
}
