package app.user.db;

import androidx.annotation.NonNull;

import app.executor.SharedDatabase;
import app.executor.StatementTemplate;

/**
 * Deletes every row in InProgressUserEntity, with no filter by user.
 */
public final class InProgressUserDeleteQuery extends StatementTemplate {
  public InProgressUserDeleteQuery(final SharedDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM InProgressUserEntity";
  }
}
