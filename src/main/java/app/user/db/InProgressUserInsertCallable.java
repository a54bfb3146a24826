/*
 * Inserts one entity through the DAO's insert adapter inside a write transaction and returns Unit
 * for Kotlin callers. If the insert throws, the success flag is never set and endTransaction rolls
 * the write back.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

import kotlin.Unit;
import registration.entity.InProgressUserEntity;

public final class InProgressUserInsertCallable implements Callable<Unit> {
  private final InProgressUserEntity entity;

  private final InProgressUserDao dao;

  public InProgressUserInsertCallable(final InProgressUserDao dao,
      final InProgressUserEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  @NonNull
  public Unit call() {
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      dao.inProgressUserInsertAdapter.insert(entity);
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
