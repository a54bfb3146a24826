package app.user.db;

import androidx.annotation.NonNull;

import app.executor.SharedDatabase;
import app.executor.StatementTemplate;

/**
 * Deletes every nationality row for all users.
 */
public final class NationalityDeleteQuery extends StatementTemplate {
  public NationalityDeleteQuery(final SharedDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM NationalityEntity";
  }
}
