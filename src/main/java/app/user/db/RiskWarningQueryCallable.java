/*
 * Reads every RiskWarningEntity row into a list, for RiskWarningDaoImpl.getAll to run through
 * CoroutinesRoom.execute. Each row is mapped by column name, and afterwards the cursor is closed
 * and the pooled query released.
 */
package app.user.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.riskwarning2.RiskWarningEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RiskWarningQueryCallable implements Callable<List<RiskWarningEntity>> {
    public final RiskWarningDaoImpl dao;
    /**
     * Acquired by getAll and released at the end of call(), so each instance must be called only
     * once.
     */
    public final RoomSQLiteQuery query;

    public RiskWarningQueryCallable(RiskWarningDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final List<RiskWarningEntity> call() {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        // The cursor must be closed and query.release() called on every path, including when mapping
        // throws.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<RiskWarningEntity> list;
        try {
            // Columns are looked up by name, and getColumnIndexOrThrow throws if one is missing. A
            // schema mismatch therefore fails at once instead of reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int percentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
            int legalEntityShortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalEntityShortName");
            // The list is sized to the row count, so three rows give a list of three with no
            // resizing.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new RiskWarningEntity(cursor.getString(idIndex), cursor.getDouble(percentageIndex), cursor.getString(legalEntityShortNameIndex)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // An empty table yields an empty list, never null.
        return list;
    }
}
