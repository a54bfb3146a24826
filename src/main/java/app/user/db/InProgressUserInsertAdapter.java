/*
 * Writes one InProgressUserEntity as a row by binding each of its fields to the matching
 * placeholder of an INSERT OR REPLACE statement. Room's insertion adapter asks createQuery for the
 * SQL once and calls bind for each entity it inserts. Nullable fields become SQL NULL, booleans
 * become 1 or 0, and the birthday Instant becomes text. These are the forms
 * InProgressUserWithNationalitiesCallable reads back.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bravenor.data.local.AppDatabase;
import java.time.Instant;
import registration.entity.InProgressUserEntity;

public final class InProgressUserInsertAdapter extends EntityInsertionAdapter<InProgressUserEntity> {
  private final InProgressUserDao dao;

  public InProgressUserInsertAdapter(final InProgressUserDao dao, final AppDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE means a row that conflicts with an existing key replaces that row instead of
    // failing. Saving the same user again therefore leaves the latest values in place.
    return "INSERT OR REPLACE INTO `InProgressUserEntity` (`id`,`firstName`,`middleName`,`lastName`,`legalEntityValue`,`bravenorCompanyId`,`primaryPhoneNumber`,`primaryPhoneNumberCountryCode`,`genderId`,`primaryAddressCountryId`,`birthday`,`type`,`primaryEmail`,`communicationLanguageId`,`primaryAddressCity`,`primaryAddressPostalCode`,`primaryAddressState`,`primaryAddressStreet`,`primaryAddressStreetHouseNo`,`primaryAddressStreetHouseNoNotAvailable`,`taxId`,`taxIdAvailable`,`taxIdUnavailableReasonId`,`isPoliticallyExposedPerson`,`mainIbCode`,`preferredCurrencyId`,`personalId`,`idType`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholder indices are 1-based and follow the column list in createQuery: index 1 is id, 11
   * is birthday and 29 is token. A column added to the SQL needs a bind here at the same position,
   * or every later value shifts into the wrong column.
   */
  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final InProgressUserEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getFirstName());
    // Only the optional columns get a null check and bindNull. The other strings are bound
    // straight from their getters.
    if (entity.getMiddleName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMiddleName());
    }
    statement.bindString(4, entity.getLastName());
    statement.bindString(5, entity.getLegalEntityValue());
    statement.bindString(6, entity.getBravenorCompanyId());
    statement.bindString(7, entity.getPrimaryPhoneNumber());
    if (entity.getPrimaryPhoneNumberCountryCode() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getPrimaryPhoneNumberCountryCode());
    }
    statement.bindLong(9, entity.getGenderId());
    statement.bindString(10, entity.getPrimaryAddressCountryId());
    // The birthday is stored as the ISO-8601 text of Instant.toString, which Instant.parse on the
    // read side turns back into the same instant. A null birthday is written as NULL.
    final Instant birthday;
    birthday = entity.getBirthday();
    final String birthday_1;
    birthday_1 = birthday != null ? birthday.toString() : null;
    if (birthday_1 == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, birthday_1);
    }
    statement.bindLong(12, entity.getType());
    statement.bindString(13, entity.getPrimaryEmail());
    statement.bindString(14, entity.getCommunicationLanguageId());
    statement.bindString(15, entity.getPrimaryAddressCity());
    statement.bindString(16, entity.getPrimaryAddressPostalCode());
    statement.bindString(17, entity.getPrimaryAddressState());
    statement.bindString(18, entity.getPrimaryAddressStreet());
    statement.bindString(19, entity.getPrimaryAddressStreetHouseNo());
    final int _tmp;
    // SQLite has no boolean type, so flags are stored as integers: true binds 1 and false binds 0.
    // The reader treats any nonzero value as true.
    _tmp = entity.getPrimaryAddressStreetHouseNoNotAvailable() ? 1 : 0;
    statement.bindLong(20, _tmp);
    if (entity.getTaxId() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getTaxId());
    }
    final int _tmp_1;
    _tmp_1 = entity.getTaxIdAvailable() ? 1 : 0;
    statement.bindLong(22, _tmp_1);
    // The reason id is a boxed Integer, so null must go to bindNull. A value such as 3 is unboxed
    // and widened to long for bindLong.
    if (entity.getTaxIdUnavailableReasonId() == null) {
      statement.bindNull(23);
    } else {
      statement.bindLong(23, entity.getTaxIdUnavailableReasonId());
    }
    final int _tmp_2;
    _tmp_2 = entity.isPoliticallyExposedPerson() ? 1 : 0;
    statement.bindLong(24, _tmp_2);
    if (entity.getMainIbCode() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getMainIbCode());
    }
    statement.bindString(26, entity.getPreferredCurrencyId());
    if (entity.getPersonalId() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entity.getPersonalId());
    }
    statement.bindLong(28, entity.getIdType());
    statement.bindString(29, entity.getToken());
  }
}
