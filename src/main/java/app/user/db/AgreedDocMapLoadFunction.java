/*
 * Adapts OnboardingDaoImpl.loadDocumentsForUsers to a one-argument function.
 * RelationUtil.recursiveFetchArrayMap can then call it for each smaller batch of user ids when the
 * full map is too large for one query.
 */
package app.user.db;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import registration.entity.AgreedLegalDocumentEntity;

public final class AgreedDocMapLoadFunction implements Function1 {
    public final OnboardingDaoImpl dao;

    public AgreedDocMapLoadFunction(OnboardingDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object o) {
        // The argument must be an ArrayMap mapping user ids to their document lists.
        ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>> map = (ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>>) o;
        // Fills the lists held in the given map in place and returns only Unit.
        dao.loadDocumentsForUsers(map);
        return Unit.INSTANCE;
    }
}
