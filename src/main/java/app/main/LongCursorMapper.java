/*
 * Turns a query cursor into one Long value. apply advances the cursor by one row and boxes column
 * 0, or returns null once no row is left. Two small static helpers sit beside it.
 */
package app.main;

import app.listeners.LeadStep3EmailContinuation;

import android.database.Cursor;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.util.ArrayList;

import persistence.SqlQuery;
import sqlite.QueryCallback;

public final class LongCursorMapper implements SqlQuery.Mapper, QueryCallback.Mapper {
    public static int sumSizes(int value, int size1, int size2, int size3) {
        return CodedOutputStream.w(value) + size1 + size2 + size3;
    }

    public static LeadStep3EmailContinuation addAndCreate(ArrayList list, LeadStep3EmailContinuation item) {
        list.add(item);
        // The returned object is a new one, not the item just added to the list.
        return new LeadStep3EmailContinuation();
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        if (!cursor.moveToNext()) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }
}
