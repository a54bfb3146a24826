/*
 * Runs a lead query against the DAO's database and maps only the first row to a LeadRecordEntity,
 * returning null when the query yields no rows.
 */
package analytics;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.user.db.LeadRecordDaoImpl;

import registration.entity.LeadRecordEntity;

import java.util.concurrent.Callable;

/**
 * Reads the first lead row of the query into a LeadRecordEntity; no row gives null.
 */
public final class FirstLeadQueryCallable implements Callable<LeadRecordEntity> {
    /**
     * Gives call its database.
     */
    public final LeadRecordDaoImpl dao;
    /**
     * Released after the one call, so each instance serves a single run.
     */
    public final RoomSQLiteQuery query;

    public FirstLeadQueryCallable(LeadRecordDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @Nullable
    public final LeadRecordEntity call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // All eight indexes are looked up before moving, so a result lacking any of these
            // columns throws even when it has no rows.
            int leadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
            int phoneVerificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneVerificationId");
            int phoneVerificationCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneVerificationCreatedAt");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Only phoneVerificationId, phoneVerificationCreatedAt and countryCode are checked for
            // null; the other columns are read with getString as they are.
            return new LeadRecordEntity(
                    cursor.getString(leadIdIndex),
                    cursor.getString(activityIdIndex),
                    cursor.isNull(phoneVerificationIdIndex) ? null : cursor.getString(phoneVerificationIdIndex),
                    cursor.isNull(phoneVerificationCreatedAtIndex) ? null : cursor.getString(phoneVerificationCreatedAtIndex),
                    cursor.getString(tokenIndex),
                    cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex),
                    cursor.getString(phoneNumberIndex),
                    cursor.getString(emailIndex));
        } finally {
            // Runs on every path, including the null return and a failed column lookup, closing
            // the cursor before releasing the query.
            cursor.close();
            query.release();
        }
    }
}
