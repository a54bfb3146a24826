package app.user.db;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.riskwarning2.RiskWarningEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every risk-warning row into a list of entities.
 */
public final class RiskWarningQueryCallable implements Callable {
    public final RiskWarningDaoImpl dao;
    public final W2.t_2 query;

    public RiskWarningQueryCallable(RiskWarningDaoImpl dao, W2.t_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        W2.o_2 database = dao.database;
        W2.t_2 query = this.query;
        // The cursor must be closed and query.m() called on every path, including when mapping
        // throws.
        Cursor cursor = Y2.b_2.a(database, query, false);
        ArrayList list;
        try {
            // Columns are looked up by name, so the mapping keeps working if the column order in
            // the table changes.
            int idIndex = Y2.a_2.b(cursor, "id");
            int percentageIndex = Y2.a_2.b(cursor, "percentage");
            int legalEntityShortNameIndex = Y2.a_2.b(cursor, "legalEntityShortName");
            // Sized from the row count; an empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new RiskWarningEntity(cursor.getString(idIndex), cursor.getDouble(percentageIndex), cursor.getString(legalEntityShortNameIndex)));
            }
        } finally {
            cursor.close();
            query.m();
        }
        return list;
    }
}
