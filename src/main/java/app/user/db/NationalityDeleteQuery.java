/*
 * Supplies the reusable SQL that deletes every NationalityEntity row. Room compiles it once and
 * shares it via acquire and release.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NationalityDeleteQuery extends SharedSQLiteStatement {
  public NationalityDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM NationalityEntity";
  }
}
