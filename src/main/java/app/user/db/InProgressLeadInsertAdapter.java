/*
 * Maps one in-progress lead record onto the eleven parameters of an insert that replaces any
 * conflicting row. OnboardingDaoImpl builds it with a reference to itself and uses it from
 * InProgressLeadInsertCallable. EntityInsertionAdapter calls bind() for each entity before
 * executing the statement.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravenor.data.local.AppDatabase;

import registration.entity.InProgressLeadRecordEntity;

import java.time.Instant;

/**
 * Binds an InProgressLeadRecordEntity to the eleven-column INSERT OR REPLACE statement from createQuery().
 */
public final class InProgressLeadInsertAdapter extends EntityInsertionAdapter<InProgressLeadRecordEntity> {
    public final OnboardingDaoImpl dao;

    public InProgressLeadInsertAdapter(OnboardingDaoImpl dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull InProgressLeadRecordEntity value) {
        InProgressLeadRecordEntity entity = value;
        // Indexes 1 to 11 must follow the column order in createQuery(). id, firstName, lastName
        // and currentScreen are bound directly with no null check, so the entity must supply them.
        statement.bindString(1, entity.getId());
        // genderId goes in as an integer value at index 2.
        statement.bindLong(2, entity.getGenderId());
        statement.bindString(3, entity.getFirstName());
        String middleName = entity.getMiddleName();
        // Android's bindString does not accept null, so each nullable field is routed to bindNull
        // and stored as SQL NULL.
        if (middleName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, middleName);
        }
        statement.bindString(5, entity.getLastName());
        // The birthday is stored as the instant's text form
        Instant birthday = entity.getBirthday();
        String birthdayText;
        // Instant.toString() produces ISO-8601 text in UTC. A null birthday skips the conversion,
        // and the null check below then binds SQL NULL at index 6.
        if (birthday != null) {
            birthdayText = birthday.toString();
        } else {
            birthdayText = null;
        }
        if (birthdayText == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, birthdayText);
        }
        String companyId = entity.getBravenorCompanyId();
        if (companyId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, companyId);
        }
        String legalEntityName = entity.getLegalEntityName();
        if (legalEntityName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, legalEntityName);
        }
        String countryId = entity.getCountryId();
        if (countryId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, countryId);
        }
        String languageId = entity.getLanguageId();
        if (languageId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, languageId);
        }
        // currentScreen fills the eleventh and last placeholder.
        statement.bindString(11, entity.getCurrentScreen());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Saving a lead whose key clashes with a stored row overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `InProgressLeadRecordEntity` (`id`,`genderId`,`firstName`,`middleName`,`lastName`,`birthday`,`bravenorCompanyId`,`legalEntityName`,`countryId`,`languageId`,`currentScreen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
