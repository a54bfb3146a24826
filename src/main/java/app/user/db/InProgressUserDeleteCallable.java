package app.user.db;

import androidx.annotation.NonNull;

import app.executor.SharedDatabase;
import app.executor.StatementTemplate;
import app.sqlite.SqlStatement;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the delete-all-users statement inside a transaction.
 */
public final class InProgressUserDeleteCallable implements Callable<Unit> {
  private final InProgressUserDao dao;

  public InProgressUserDeleteCallable(final InProgressUserDao dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() {
    final StatementTemplate _stmtTemplate_1 = dao.inProgressUserDeleteQuery;
    final SharedDatabase _db = dao.database;
    // The statement is acquired before the transaction, and the outer finally releases it even if
    // beginTransaction or the delete throws.
    final SqlStatement _stmt_1 = _stmtTemplate_1.acquire();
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
