package app.user.db;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import registration.entity.InProgressLeadRecordEntity;

import java.time.Instant;

/**
 * Binds an InProgressLeadRecordEntity to the eleven-column INSERT OR REPLACE statement from c().
 */
public final class InProgressLeadInsertAdapter extends W2.j_2 {
    public final OnboardingDaoImpl dao;

    public InProgressLeadInsertAdapter(OnboardingDaoImpl dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void e(@NonNull a3.f_2 statement, @NonNull Object value) {
        InProgressLeadRecordEntity entity = (InProgressLeadRecordEntity) value;
        statement.v(1, entity.id);
        // Note the argument order: the value comes first and the index second, unlike v().
        statement.M(entity.genderId, 2);
        statement.v(3, entity.firstName);
        String middleName = entity.middleName;
        if (middleName == null) {
            statement.u0(4);
        } else {
            statement.v(4, middleName);
        }
        statement.v(5, entity.lastName);
        // The birthday is stored as the instant's text form
        Instant birthday = entity.birthday;
        String birthdayText;
        if (birthday != null) {
            birthdayText = birthday.toString();
        } else {
            birthdayText = null;
        }
        if (birthdayText == null) {
            statement.u0(6);
        } else {
            statement.v(6, birthdayText);
        }
        // The entity field companyId fills the column named at index 7 in c().
        String companyId = entity.companyId;
        if (companyId == null) {
            statement.u0(7);
        } else {
            statement.v(7, companyId);
        }
        String legalEntityName = entity.legalEntityName;
        if (legalEntityName == null) {
            statement.u0(8);
        } else {
            statement.v(8, legalEntityName);
        }
        String countryId = entity.countryId;
        if (countryId == null) {
            statement.u0(9);
        } else {
            statement.v(9, countryId);
        }
        String languageId = entity.languageId;
        if (languageId == null) {
            statement.u0(10);
        } else {
            statement.v(10, languageId);
        }
        // The current screen is always bound as a string; there is no null branch here.
        statement.v(11, entity.currentScreen);
    }

    @Override
    @NonNull
    public final String c() {
        return "INSERT OR REPLACE INTO `InProgressLeadRecordEntity` (`id`,`genderId`,`firstName`,`middleName`,`lastName`,`birthday`,`bravenorCompanyId`,`legalEntityName`,`countryId`,`languageId`,`currentScreen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
