/*
 * Implements the onboarding DAO: it stores and clears the in-progress lead and its agreed legal
 * documents, and exposes the lead together with its documents as a Flow. The constructor creates
 * two insert adapters and two delete-all statements on the same database, and callables in this
 * package read them back through the public fields. Single writes and deletes run through
 * CoroutinesRoom.execute, while the combined insert runs through RoomDatabaseKt.withTransaction.
 * loadDocumentsForUsers fills per-user document lists and batches large key sets through
 * AgreedDocMapLoadFunction.
 */
package app.user.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravenor.data.local.AppDatabase;

import registration.entity.AgreedLegalDocumentEntity;
import registration.entity.CompleteInProgressLeadRecordEntity;
import registration.entity.InProgressLeadRecordEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class OnboardingDaoImpl extends InProgressLeadRecordDao {
    public final AgreedDocDeleteAdapter agreedDeleteAdapter;
    public final AgreedDocInsertAdapter agreedInsertAdapter;
    public final RoomDatabase database;
    public final InProgressLeadDeleteAdapter inProgressDeleteAdapter;
    public final InProgressLeadInsertAdapter inProgressInsertAdapter;

    public OnboardingDaoImpl(@NonNull AppDatabase database) {
        this.database = database;
        this.inProgressInsertAdapter = new InProgressLeadInsertAdapter(this, database);
        this.agreedInsertAdapter = new AgreedDocInsertAdapter(database);
        this.inProgressDeleteAdapter = new InProgressLeadDeleteAdapter(database);
        this.agreedDeleteAdapter = new AgreedDocDeleteAdapter(database);
    }

    @Override
    public final Object insertInProgressLead(InProgressLeadRecordEntity lead, Continuation<? super Unit> continuation) {
        // true runs the callable within a transaction context, and the callable also opens its own
        // transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new InProgressLeadInsertCallable(this, lead), continuation);
    }

    @Override
    public final Object clearAgreedDocuments(Continuation<? super Unit> continuation) {
        // The callable removes every AgreedLegalDocumentEntity row through agreedDeleteAdapter.
        return CoroutinesRoom.execute(this.database, true, new InProgressLeadDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object insert(CompleteInProgressLeadRecordEntity completeInProgressLeadRecordEntity, Continuation<? super Unit> continuation) {
        // Everything the inherited insert writes happens inside one suspending transaction, so it
        // commits or rolls back as a unit.
        return RoomDatabaseKt.withTransaction(this.database, new AgreedDocInsertFunction(this, completeInProgressLeadRecordEntity), continuation);
    }

    /**
     * The inherited insert, which AgreedDocInsertFunction runs inside the transaction.
     */
    final Object insertCompleteInProgressLeadImpl(CompleteInProgressLeadRecordEntity record, Continuation<? super Unit> continuation) {
        // super is required, since calling insert on this would go back through withTransaction,
        // reach this method again and recurse without end.
        return super.insert(record, continuation);
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public final Unit call() {
                OnboardingDaoImpl dao = OnboardingDaoImpl.this;
                // This clears the in-progress lead rows. Agreed documents are removed separately
                // by clearAgreedDocuments.
                SharedSQLiteStatement inProgressLeadDeleteAdapter = dao.inProgressDeleteAdapter;
                RoomDatabase database = dao.database;
                // The statement is always returned through release(), even if beginTransaction() or
                // the delete throws.
                SupportSQLiteStatement statement = inProgressLeadDeleteAdapter.acquire();
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    inProgressLeadDeleteAdapter.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object insertAgreedDocuments(List<AgreedLegalDocumentEntity> arrayList, Continuation<? super Unit> continuation) {
        // Every document in the list is written in one transaction by AgreedDocInsertAllCallable.
        return CoroutinesRoom.execute(this.database, true, new AgreedDocInsertAllCallable(this, arrayList), continuation);
    }

    @Override
    public final Flow<CompleteInProgressLeadRecordEntity> observeWithRelations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InProgressLeadRecordEntity LIMIT 1", 0);
        // Room re-runs the callable and emits a new value whenever either table changes, so a
        // change to the documents also refreshes the lead.
        String[] tables = {"AgreedLegalDocumentEntity", "InProgressLeadRecordEntity"};
        UserWithNationalitiesCallable callable = new UserWithNationalitiesCallable(this, query);
        // The flag and the table list are passed to createFlow together with the callable that
        // reads the row.
        return CoroutinesRoom.createFlow(this.database, true, tables, callable);
    }

    /**
     * Each key of the map is a user id, and its list receives every AgreedLegalDocumentEntity row
     * for that user. Lists are filled in place and nothing is returned.
     */
    public final void loadDocumentsForUsers(@NonNull ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        // An empty map needs no query and is left unchanged.
        if (keySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches
        if (arrayMap.size() > 999) {
            // SQLite's default limit on bound parameters is 999. recursiveFetchArrayMap splits the
            // keys into chunks of that size and passes each chunk, holding the same list objects,
            // to AgreedDocMapLoadFunction. That function calls back into this method, so the lists
            // here are filled directly.
            RelationUtil.recursiveFetchArrayMap(arrayMap, true, new AgreedDocMapLoadFunction(this));
            return;
        }
        // The columns are selected in a fixed order so that cursor positions 0 to 3 below are
        // documentId, userId, openedOn and agreedOn.
        StringBuilder builder = new StringBuilder("SELECT `documentId`,`userId`,`openedOn`,`agreedOn` FROM `AgreedLegalDocumentEntity` WHERE `userId` IN (");
        int keyCount = keySet.size();
        // For three user ids this appends ?,?,? to give ... IN (?,?,?), and the query is acquired
        // with three bind slots.
        StringUtil.appendPlaceholders(builder, keyCount);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), keyCount);
        Iterator<String> iterator = keySet.iterator();
        int index = 1;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            // Bind indexes start at 1, and the keys are bound one per placeholder in the key set's
            // iteration order.
            query.bindString(index, iterator.next());
            index++;
        }
        // false means the cursor is not copied, and null means no cancellation signal is used.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "userId");
            // Without a userId column no row can be matched to a user, so the method returns. The
            // finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<AgreedLegalDocumentEntity> arrayList = arrayMap.get(cursor.getString(columnIndex));
                // A row whose userId is not a key in the map is skipped.
                if (arrayList != null) {
                    // openedOn and agreedOn may be NULL and are mapped to null, while documentId
                    // and userId are read as plain strings.
                    arrayList.add(new AgreedLegalDocumentEntity(cursor.getString(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
