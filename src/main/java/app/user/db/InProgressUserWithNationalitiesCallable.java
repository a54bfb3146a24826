/*
 * Loads one in-progress user together with its nationality and agreed-document lists from a
 * prepared query. Inside a single transaction it first walks every row and registers each id as a
 * key in two id-keyed maps. It then hands those maps to dao.fetchNationalities and
 * dao.fetchAgreedRalnoNor. Finally it rereads the first row to build the InProgressUserEntity and
 * attaches the lists stored under that row's id. The result is null when the query returns no
 * rows.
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
import registration.entity.CompleteInProgressUserEntity;
import registration.entity.InProgressUserEntity;
import registration.entity.NationalityEntity;

public final class InProgressUserWithNationalitiesCallable implements Callable<CompleteInProgressUserEntity> {
  /**
   * Prepared query with its arguments already bound. call() only reads it; the query is released
   * in finalize rather than after each call.
   */
  private final RoomSQLiteQuery query;

  /**
   * Source of the database and of the two fetch methods whose map contents become the result's
   * lists.
   */
  private final InProgressUserDao dao;

  public InProgressUserWithNationalitiesCallable(final InProgressUserDao dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Every read, including the two fetch calls, happens within one transaction. The main row and
   * its related lists are therefore read under the same transaction.
   */
  @Override
  public CompleteInProgressUserEntity call() {
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    // Declared outside the try so the finally block can close it. It stays null if DBUtil.query
    // throws.
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(_db, query, true, null);
      // Indices are looked up by column name once, before any row is read. getColumnIndexOrThrow
      // throws if the query's result lacks one of these columns, so the SELECT must return every
      // column listed here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLegalEntityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "legalEntityValue");
      final int _cursorIndexOfBravenorCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "bravenorCompanyId");
      final int _cursorIndexOfPrimaryPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPhoneNumber");
      final int _cursorIndexOfPrimaryPhoneNumberCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPhoneNumberCountryCode");
      final int _cursorIndexOfGenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genderId");
      final int _cursorIndexOfPrimaryAddressCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressCountryId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfCommunicationLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "communicationLanguageId");
      final int _cursorIndexOfPrimaryAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressCity");
      final int _cursorIndexOfPrimaryAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressPostalCode");
      final int _cursorIndexOfPrimaryAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressState");
      final int _cursorIndexOfPrimaryAddressStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressStreet");
      final int _cursorIndexOfPrimaryAddressStreetHouseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressStreetHouseNo");
      final int _cursorIndexOfPrimaryAddressStreetHouseNoNotAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddressStreetHouseNoNotAvailable");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxId");
      final int _cursorIndexOfTaxIdAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIdAvailable");
      final int _cursorIndexOfTaxIdUnavailableReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIdUnavailableReasonId");
      final int _cursorIndexOfIsPoliticallyExposedPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoliticallyExposedPerson");
      final int _cursorIndexOfMainIbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIbCode");
      final int _cursorIndexOfPreferredCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyId");
      final int _cursorIndexOfPersonalId = CursorUtil.getColumnIndexOrThrow(_cursor, "personalId");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      // Both maps are keyed by user id, and each value list is what ends up in the result for that
      // id.
      final ArrayMap<String, ArrayList<NationalityEntity>> _collectionNationalities = new ArrayMap<>();
      final ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>> _collectionUserDocuments = new ArrayMap<>();
      // The first pass over all rows only registers keys. The containsKey check keeps one list per
      // id, so rows with ids a, a, b give two keys, not three.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionNationalities.containsKey(_tmpKey)) {
          _collectionNationalities.put(_tmpKey, new ArrayList<NationalityEntity>());
        }
        final String _tmpKey_1;
        // The id is read again for the second map, so both maps end up with the same key set.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionUserDocuments.containsKey(_tmpKey_1)) {
          _collectionUserDocuments.put(_tmpKey_1, new ArrayList<AgreedLegalDocumentEntity>());
        }
      }
      // Rewinds to before the first row after the key pass. The mapping step below then moves to
      // the first row explicitly.
      _cursor.moveToPosition(-1);
      // The maps go in holding empty lists, and the lists read back below are whatever these calls
      // leave in them. When there are no rows, both maps are empty here.
      dao.fetchNationalities(_collectionNationalities);
      dao.fetchAgreedRalnoNor(_collectionUserDocuments);
      final CompleteInProgressUserEntity _result;
      // Only the first row becomes the result; any further rows contributed keys to the maps but
      // are not mapped. No rows gives a null result.
      if (_cursor.moveToFirst()) {
        final InProgressUserEntity _tmpUser;
        {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpMiddleName;
          // Optional text columns are checked with isNull first, so SQL NULL becomes a Java null
          // instead of being read as a string.
          if (_cursor.isNull(_cursorIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          }
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpLegalEntityValue;
          _tmpLegalEntityValue = _cursor.getString(_cursorIndexOfLegalEntityValue);
          final String _tmpBravenorCompanyId;
          _tmpBravenorCompanyId = _cursor.getString(_cursorIndexOfBravenorCompanyId);
          final String _tmpPrimaryPhoneNumber;
          _tmpPrimaryPhoneNumber = _cursor.getString(_cursorIndexOfPrimaryPhoneNumber);
          final String _tmpPrimaryPhoneNumberCountryCode;
          if (_cursor.isNull(_cursorIndexOfPrimaryPhoneNumberCountryCode)) {
            _tmpPrimaryPhoneNumberCountryCode = null;
          } else {
            _tmpPrimaryPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPrimaryPhoneNumberCountryCode);
          }
          final int _tmpGenderId;
          _tmpGenderId = _cursor.getInt(_cursorIndexOfGenderId);
          final String _tmpPrimaryAddressCountryId;
          _tmpPrimaryAddressCountryId = _cursor.getString(_cursorIndexOfPrimaryAddressCountryId);
          final Instant _tmpBirthday;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfBirthday);
          }
          // The stored birthday text is parsed back with Instant.parse. Malformed text makes parse
          // throw, while a NULL column reaches the check below.
          Instant birthday = _tmp != null ? Instant.parse(_tmp) : null;
          if (birthday == null) {
            // Throwing here leaves the call before setTransactionSuccessful. The transaction is
            // rolled back and no partial entity is returned.
            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
          }
          _tmpBirthday = birthday;
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpPrimaryEmail;
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
          final String _tmpCommunicationLanguageId;
          _tmpCommunicationLanguageId = _cursor.getString(_cursorIndexOfCommunicationLanguageId);
          final String _tmpPrimaryAddressCity;
          _tmpPrimaryAddressCity = _cursor.getString(_cursorIndexOfPrimaryAddressCity);
          final String _tmpPrimaryAddressPostalCode;
          _tmpPrimaryAddressPostalCode = _cursor.getString(_cursorIndexOfPrimaryAddressPostalCode);
          final String _tmpPrimaryAddressState;
          _tmpPrimaryAddressState = _cursor.getString(_cursorIndexOfPrimaryAddressState);
          final String _tmpPrimaryAddressStreet;
          _tmpPrimaryAddressStreet = _cursor.getString(_cursorIndexOfPrimaryAddressStreet);
          final String _tmpPrimaryAddressStreetHouseNo;
          _tmpPrimaryAddressStreetHouseNo = _cursor.getString(_cursorIndexOfPrimaryAddressStreetHouseNo);
          final boolean _tmpPrimaryAddressStreetHouseNoNotAvailable;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPrimaryAddressStreetHouseNoNotAvailable);
          // Integer flags become booleans by a nonzero test: 1 gives true and 0 gives false.
          _tmpPrimaryAddressStreetHouseNoNotAvailable = _tmp_1 != 0;
          final String _tmpTaxId;
          if (_cursor.isNull(_cursorIndexOfTaxId)) {
            _tmpTaxId = null;
          } else {
            _tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
          }
          final boolean _tmpTaxIdAvailable;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTaxIdAvailable);
          _tmpTaxIdAvailable = _tmp_2 != 0;
          final Integer _tmpTaxIdUnavailableReasonId;
          if (_cursor.isNull(_cursorIndexOfTaxIdUnavailableReasonId)) {
            _tmpTaxIdUnavailableReasonId = null;
          } else {
            // The getInt result is boxed into the Integer, so only SQL NULL yields null; a stored
            // 0 stays 0.
            _tmpTaxIdUnavailableReasonId = _cursor.getInt(_cursorIndexOfTaxIdUnavailableReasonId);
          }
          final boolean _tmpIsPoliticallyExposedPerson;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPoliticallyExposedPerson);
          _tmpIsPoliticallyExposedPerson = _tmp_3 != 0;
          final String _tmpMainIbCode;
          if (_cursor.isNull(_cursorIndexOfMainIbCode)) {
            _tmpMainIbCode = null;
          } else {
            _tmpMainIbCode = _cursor.getString(_cursorIndexOfMainIbCode);
          }
          final String _tmpPreferredCurrencyId;
          _tmpPreferredCurrencyId = _cursor.getString(_cursorIndexOfPreferredCurrencyId);
          final String _tmpPersonalId;
          if (_cursor.isNull(_cursorIndexOfPersonalId)) {
            _tmpPersonalId = null;
          } else {
            _tmpPersonalId = _cursor.getString(_cursorIndexOfPersonalId);
          }
          final int _tmpIdType;
          _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
          final String _tmpToken;
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
          // Arguments follow the same field order the insert adapter binds, with id first and
          // token last.
          _tmpUser = new InProgressUserEntity(_tmpId, _tmpFirstName, _tmpMiddleName, _tmpLastName, _tmpLegalEntityValue, _tmpBravenorCompanyId, _tmpPrimaryPhoneNumber, _tmpPrimaryPhoneNumberCountryCode, _tmpGenderId, _tmpPrimaryAddressCountryId, _tmpBirthday, _tmpType, _tmpPrimaryEmail, _tmpCommunicationLanguageId, _tmpPrimaryAddressCity, _tmpPrimaryAddressPostalCode, _tmpPrimaryAddressState, _tmpPrimaryAddressStreet, _tmpPrimaryAddressStreetHouseNo, _tmpPrimaryAddressStreetHouseNoNotAvailable, _tmpTaxId, _tmpTaxIdAvailable, _tmpTaxIdUnavailableReasonId, _tmpIsPoliticallyExposedPerson, _tmpMainIbCode, _tmpPreferredCurrencyId, _tmpPersonalId, _tmpIdType, _tmpToken);
        }
        // The lookup key is this row's id, which the first pass put into both maps, so each lookup
        // finds the list registered for that id.
        final ArrayList<NationalityEntity> _tmpNationalitiesCollection = _collectionNationalities.get(_cursor.getString(_cursorIndexOfId));
        final ArrayList<AgreedLegalDocumentEntity> _tmpUserDocumentsCollection = _collectionUserDocuments.get(_cursor.getString(_cursorIndexOfId));
        _result = new CompleteInProgressUserEntity(_tmpUser, _tmpNationalitiesCollection, _tmpUserDocumentsCollection);
      } else {
        _result = null;
      }
      // This is marked successful on the empty path too, so a null result still ends the
      // transaction as committed.
      _db.setTransactionSuccessful();
      return _result;
    } finally {
      // The nested finally makes endTransaction run even if closing the cursor throws. Without the
      // success mark, endTransaction rolls back.
      try {
        if (_cursor != null) {
          _cursor.close();
        }
      } finally {
        _db.endTransaction();
      }
    }
  }

  /**
   * Releases the query only when the callable is garbage-collected, handing it back to Room.
   * call() itself never frees it.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
