/*
 * Inserts a whole list of nationalities through the DAO's insert adapter in one write transaction,
 * returning Unit for Kotlin callers. If any insert throws, the success flag is not set and
 * endTransaction rolls back every row written from the list.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import registration.entity.NationalityEntity;

public final class NationalitiesInsertCallable implements Callable<Unit> {
  private final List<NationalityEntity> nationalities;

  private final InProgressUserDao dao;

  public NationalitiesInsertCallable(final InProgressUserDao dao,
      final List<NationalityEntity> nationalities) {
    this.dao = dao;
    this.nationalities = nationalities;
  }

  @Override
  @NonNull
  public Unit call() {
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      dao.nationalityInsertAdapter.insert(nationalities);
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
