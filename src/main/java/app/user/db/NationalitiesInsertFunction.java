package app.user.db;

import androidx.collection.ArrayMap;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import registration.entity.AgreedLegalDocumentEntity;

/**
 * Wraps fetchAgreedRalnoNor as a function that takes the id-keyed map of agreed-document lists.
 */
public final class NationalitiesInsertFunction implements Function1 {
  private final InProgressUserDao dao;

  public NationalitiesInsertFunction(final InProgressUserDao dao) {
    this.dao = dao;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object invoke(Object p1) {
    dao.fetchAgreedRalnoNor((ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>>) p1);
    return Unit.INSTANCE;
  }
}
