/*
 * Clears the nationality table through the DAO's shared delete statement inside a write
 * transaction, returning Unit for Kotlin callers. The borrowed statement goes back to its template
 * in the outer finally, so it is released even when the delete or the transaction fails.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NationalitiesDeleteCallable implements Callable<Unit> {
  private final InProgressUserDao dao;

  public NationalitiesDeleteCallable(final InProgressUserDao dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() {
    final SharedSQLiteStatement _stmtTemplate_1 = dao.nationalityDeleteQuery;
    final RoomDatabase _db = dao.database;
    final SupportSQLiteStatement _stmt_1 = _stmtTemplate_1.acquire();
    try {
      _db.beginTransaction();
      try {
        _stmt_1.executeUpdateDelete();
        _db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        _db.endTransaction();
      }
    } finally {
      _stmtTemplate_1.release(_stmt_1);
    }
  }
}
