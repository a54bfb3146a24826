/*
 * Maps one lead record onto the eight parameters of an insert that replaces any conflicting row.
 * LeadRecordInsertCallable uses it through LeadRecordDaoImpl.insertAdapter.
 */
package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravenor.data.local.AppDatabase;

import registration.entity.LeadRecordEntity;

/**
 * Binds a LeadRecordEntity to the INSERT OR REPLACE statement from createQuery().
 */
public final class LeadRecordInsertAdapter extends EntityInsertionAdapter<LeadRecordEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull LeadRecordEntity value) {
        LeadRecordEntity entity = value;
        // Parameter indexes are 1-based and must match the column order in createQuery().
        statement.bindString(1, entity.getLeadId());
        // leadId and activityId are bound with no null check. If either were null, bindString
        // would throw IllegalArgumentException.
        statement.bindString(2, entity.getActivityId());
        String phoneVerificationId = entity.getPhoneVerificationId();
        // Nullable fields go through bindNull, so the column stores SQL NULL instead of the bind
        // failing.
        if (phoneVerificationId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, phoneVerificationId);
        }
        String phoneVerificationCreatedAt = entity.getPhoneVerificationCreatedAt();
        if (phoneVerificationCreatedAt == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, phoneVerificationCreatedAt);
        }
        // token, phoneNumber and email are also bound without a null check, so the entity must
        // supply all three.
        statement.bindString(5, entity.getToken());
        String countryCode = entity.getCountryCode();
        if (countryCode == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, countryCode);
        }
        statement.bindString(7, entity.getPhoneNumber());
        statement.bindString(8, entity.getEmail());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The column order here fixes the indexes 1 to 8 that bind() uses, with one placeholder
        // per column.
        return "INSERT OR REPLACE INTO `LeadRecordEntity` (`leadId`,`activityId`,`phoneVerificationId`,`phoneVerificationCreatedAt`,`token`,`countryCode`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Created once per LeadRecordDaoImpl and reused for every insert.
     */
    public LeadRecordInsertAdapter(AppDatabase database) {
        super(database);
    }
}
