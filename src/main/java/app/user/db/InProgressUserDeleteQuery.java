/*
 * Supplies the reusable SQL that removes every row from InProgressUserEntity. Room compiles it
 * once and shares it through acquire and release.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InProgressUserDeleteQuery extends SharedSQLiteStatement {
  public InProgressUserDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM InProgressUserEntity";
  }
}
