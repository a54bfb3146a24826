/*
 * Loads one in-progress lead record and its agreed legal documents from a prepared query. The work
 * runs inside one transaction. A first pass over all rows registers each id as a key in an
 * id-keyed map, and dao.loadDocumentsForUsers receives that map. The first row is then mapped to
 * an InProgressLeadRecordEntity and paired with the list stored under its id. No rows gives a null
 * result.
 */
package app.user.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import registration.entity.AgreedLegalDocumentEntity;
import registration.entity.CompleteInProgressLeadRecordEntity;
import registration.entity.InProgressLeadRecordEntity;

/**
 * Executes a SELECT query and maps the result to a {@link CompleteInProgressLeadRecordEntity}.
 * <p>
 * This is a transactional query executor - it creates a database transaction around
 * the query execution.
 * </p>
 */
public final class UserWithNationalitiesCallable implements Callable<CompleteInProgressLeadRecordEntity> {
  /**
   * The query to execute.
   */
  private final RoomSQLiteQuery query;

  /**
   * The parent DAO for accessing database and adapters.
   */
  private final OnboardingDaoImpl dao;

  /**
   * Creates a new UserWithNationalitiesCallable.
   *
   * @param dao   The parent DAO
   * @param query The query to execute
   */
  public UserWithNationalitiesCallable(OnboardingDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public CompleteInProgressLeadRecordEntity call() {
    final RoomDatabase db = dao.database;

    db.beginTransaction();
    // Held outside the try so the finally block can close it. It stays null when DBUtil.query
    // throws.
    Cursor cursor = null;
    try {
      // Execute the query
      cursor = DBUtil.query(db, query, true, null);

      // Column indices are resolved by name once. getColumnIndexOrThrow throws if the SELECT omits
      // any of these columns, including currentScreen.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int genderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genderId");
      final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
      final int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
      final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
      final int birthdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
      final int bravenorCompanyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bravenorCompanyId");
      final int legalEntityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalEntityName");
      final int countryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
      final int languageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageId");
      final int currentScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentScreen");

      // Keyed by lead id; each list becomes the document collection of the result for that id.
      final ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>> agreedRalnoNor = new ArrayMap<>();

      // Initialize collection with user IDs for related entities
      while (cursor.moveToNext()) {
        final String curKey;
        curKey = cursor.getString(idIndex);
        // The containsKey check keeps one list per id, so repeated ids in the result share a
        // single entry.
        if (!agreedRalnoNor.containsKey(curKey)) {
          agreedRalnoNor.put(curKey, new ArrayList<AgreedLegalDocumentEntity>());
        }
      }
      // Rewinds after the key pass; the mapping step moves to the first row on its own.
      cursor.moveToPosition(-1);

      // Load related entities
      dao.loadDocumentsForUsers(agreedRalnoNor);
      final CompleteInProgressLeadRecordEntity result;
      // Only the first row is mapped, while other rows only contributed keys. An empty result
      // yields null.
      if (cursor.moveToFirst()) {
        final InProgressLeadRecordEntity leadRecordEntity;
        {
          final String id;
          id = cursor.getString(idIndex);
          final int genderId;
          genderId = cursor.getInt(genderIdIndex);
          final String firstName;
          firstName = cursor.getString(firstNameIndex);
          final String middleName;
          // Optional columns use isNull so SQL NULL becomes a Java null. In this record the
          // company id, legal entity name, country id and language id are optional as well.
          if (cursor.isNull(middleNameIndex)) {
            middleName = null;
          } else {
            middleName = cursor.getString(middleNameIndex);
          }
          final String lastName;
          lastName = cursor.getString(lastNameIndex);
          final Instant dateOfBirth;
          final String birthday;
          if (cursor.isNull(birthdayIndex)) {
            birthday = null;
          } else {
            birthday = cursor.getString(birthdayIndex);
          }
          // The birthday text is parsed with Instant.parse. A NULL column throws
          // IllegalStateException below, which skips setTransactionSuccessful and rolls the
          // transaction back.
          Instant birthday2 = birthday != null ? Instant.parse(birthday) : null;
          if (birthday2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
          }
          dateOfBirth = birthday2;
          final String bravenorCompanyId;
          if (cursor.isNull(bravenorCompanyIdIndex)) {
            bravenorCompanyId = null;
          } else {
            bravenorCompanyId = cursor.getString(bravenorCompanyIdIndex);
          }
          final String legalEntityName;
          if (cursor.isNull(legalEntityNameIndex)) {
            legalEntityName = null;
          } else {
            legalEntityName = cursor.getString(legalEntityNameIndex);
          }
          final String countryId;
          if (cursor.isNull(countryIdIndex)) {
            countryId = null;
          } else {
            countryId = cursor.getString(countryIdIndex);
          }
          final String languageId;
          if (cursor.isNull(languageIdIndex)) {
            languageId = null;
          } else {
            languageId = cursor.getString(languageIdIndex);
          }
          final String currentScreen;
          // currentScreen is read without a null check, unlike the optional columns above.
          currentScreen = cursor.getString(currentScreenIndex);
          // Arguments follow the constructor's order: id, genderId, the three names, the birthday,
          // then the optional ids and currentScreen.
          leadRecordEntity = new InProgressLeadRecordEntity(id, genderId, firstName, middleName, lastName, dateOfBirth, bravenorCompanyId, legalEntityName, countryId, languageId, currentScreen);
        }
        // The first pass put this row's id in the map, so the lookup returns the list registered
        // for it after loadDocumentsForUsers ran.
        final ArrayList<AgreedLegalDocumentEntity> agreedRalnoNorCollection = agreedRalnoNor.get(cursor.getString(idIndex));
        result = new CompleteInProgressLeadRecordEntity(leadRecordEntity, agreedRalnoNorCollection);
      } else {
        result = null;
      }
      // This is set in both branches, so even a null result ends the transaction as committed.
      db.setTransactionSuccessful();
      return result;
    } finally {
      // The cursor is closed first, and the nested finally still ends the transaction if close
      // throws.
      try {
        if (cursor != null) {
          cursor.close();
        }
      } finally {
        db.endTransaction();
      }
    }
  }

  @Override
  public void finalize() {
    // Releases the query only when the callable is garbage-collected, so call() itself never frees
    // it.
    query.release();
  }
}
