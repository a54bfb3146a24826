package app.user.db;

import androidx.collection.ArrayMap;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import registration.entity.NationalityEntity;

/**
 * Wraps fetchNationalities as a function that takes the id-keyed map of nationality lists.
 */
public final class UserDocumentsInsertFunction implements Function1 {
  private final InProgressUserDao dao;

  public UserDocumentsInsertFunction(final InProgressUserDao dao) {
    this.dao = dao;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object invoke(Object p1) {
    dao.fetchNationalities((ArrayMap<String, ArrayList<NationalityEntity>>) p1);
    return Unit.INSTANCE;
  }
}
