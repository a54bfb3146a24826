package app.user.db;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import registration.entity.LeadRecordEntity;

/**
 * Binds a LeadRecordEntity to the INSERT OR REPLACE statement from c().
 */
public final class LeadRecordInsertAdapter extends W2.j_2 {
    @Override
    public final void e(@NonNull a3.f_2 statement, @NonNull Object value) {
        LeadRecordEntity entity = (LeadRecordEntity) value;
        // Parameter indexes are 1-based and must match the column order in c().
        statement.v(1, entity.leadId);
        statement.v(2, entity.activityId);
        String phoneVerificationId = entity.phoneVerificationId;
        // Optional columns are bound as SQL NULL rather than as a string.
        if (phoneVerificationId == null) {
            statement.u0(3);
        } else {
            statement.v(3, phoneVerificationId);
        }
        String phoneVerificationCreatedAt = entity.phoneVerificationCreatedAt;
        if (phoneVerificationCreatedAt == null) {
            statement.u0(4);
        } else {
            statement.v(4, phoneVerificationCreatedAt);
        }
        // Token, phone number and email have no null check, unlike the optional columns above.
        statement.v(5, entity.token);
        String countryCode = entity.countryCode;
        if (countryCode == null) {
            statement.u0(6);
        } else {
            statement.v(6, countryCode);
        }
        statement.v(7, entity.phoneNumber);
        statement.v(8, entity.email);
    }

    @Override
    @NonNull
    public final String c() {
        // OR REPLACE means a row with an existing key is overwritten rather than raising a
        // conflict.
        return "INSERT OR REPLACE INTO `LeadRecordEntity` (`leadId`,`activityId`,`phoneVerificationId`,`phoneVerificationCreatedAt`,`token`,`countryCode`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public LeadRecordInsertAdapter(AppDatabase database) {
        super(database);
    }
}
