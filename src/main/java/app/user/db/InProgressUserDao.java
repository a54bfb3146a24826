/*
 * Reads and writes a single in-progress registration user in Room, together with that user's
 * nationality rows and agreed legal document rows. Each write goes through CoroutinesRoom.execute
 * with the in-transaction flag set, so it suspends the caller and runs on Room's transaction
 * executor. The two inline lambdas also open an explicit transaction. observeWithRelations turns
 * the user query into a Flow that re-runs whenever any of the three tables changes. The two fetch
 * methods fill caller-prepared per-user lists from a map keyed by user id, with one IN query per
 * call. insert wraps the inherited multi-step save in one withTransaction block through saveUser.
 */
package app.user.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bravenor.data.local.AppDatabase;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import registration.entity.AgreedLegalDocumentEntity;
import registration.entity.CompleteInProgressUserEntity;
import registration.entity.InProgressUserEntity;
import registration.entity.NationalityEntity;

/**
 * Extends UserTransactionsKt; saveUser reaches that parent's insert, while this class overrides
 * insert to add the surrounding transaction.
 */
public final class InProgressUserDao extends UserTransactionsKt {

    /**
     * Shared by every adapter and query below; all statements, transactions and Flow invalidation
     * go through this one database.
     */
    public final RoomDatabase database;
    public final InProgressUserInsertAdapter inProgressUserInsertAdapter;
    public final NationalityInsertAdapter nationalityInsertAdapter;
    public final AgreedDocInsertAdapter agreedDocInsertAdapter;
    public final InProgressUserDeleteQuery inProgressUserDeleteQuery;
    public final NationalityDeleteQuery nationalityDeleteQuery;
    public final AgreedDocDeleteAdapter agreedDocDeleteAdapter;

    /**
     * All adapters are bound to the same database, so their statements join the transactions
     * opened here; only the user insert adapter also receives this DAO.
     */
    public InProgressUserDao(@NonNull AppDatabase appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.inProgressUserInsertAdapter = new InProgressUserInsertAdapter(this, appDatabase_Impl);
        this.nationalityInsertAdapter = new NationalityInsertAdapter(appDatabase_Impl);
        this.agreedDocInsertAdapter = new AgreedDocInsertAdapter(appDatabase_Impl);
        this.inProgressUserDeleteQuery = new InProgressUserDeleteQuery(appDatabase_Impl);
        this.nationalityDeleteQuery = new NationalityDeleteQuery(appDatabase_Impl);
        this.agreedDocDeleteAdapter = new AgreedDocDeleteAdapter(appDatabase_Impl);
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuationImpl) {
        InProgressUserDeleteCallable inProgressUserDeleteCallable = new InProgressUserDeleteCallable(this);
        RoomDatabase roomDatabase = this.database;
        return CoroutinesRoom.execute(roomDatabase, true, inProgressUserDeleteCallable, continuationImpl);
    }

    @Override
    public final Object clearNationalities(Continuation<? super Unit> continuationImpl) {
        NationalitiesDeleteCallable nationalitiesDeleteCallable = new NationalitiesDeleteCallable(this);
        RoomDatabase roomDatabase = this.database;
        return CoroutinesRoom.execute(roomDatabase, true, nationalitiesDeleteCallable, continuationImpl);
    }

    @Override
    public final Object clearAgreedDocuments(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The compiled delete statement belongs to the adapter and is only borrowed here; the
            // outer finally hands it back even when the delete throws.
            SupportSQLiteStatement statement = agreedDocDeleteAdapter.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Only reached after a successful delete; if executeUpdateDelete throws,
                    // endTransaction runs without this mark and the delete is rolled back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                agreedDocDeleteAdapter.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object insertInProgressUser(InProgressUserEntity inProgressUserEntity, Continuation<? super Unit> saveContinuation) {
        InProgressUserInsertCallable inProgressUserInsertCallable = new InProgressUserInsertCallable(this, inProgressUserEntity);
        RoomDatabase roomDatabase = this.database;
        return CoroutinesRoom.execute(roomDatabase, true, inProgressUserInsertCallable, saveContinuation);
    }

    @Override
    public final Object insertNationalities(List<NationalityEntity> arrayList, Continuation<? super Unit> saveContinuation) {
        NationalitiesInsertCallable nationalitiesInsertCallable = new NationalitiesInsertCallable(this, arrayList);
        RoomDatabase roomDatabase = this.database;
        return CoroutinesRoom.execute(roomDatabase, true, nationalitiesInsertCallable, saveContinuation);
    }

    @Override
    public final Object insertAgreedDocuments(List<AgreedLegalDocumentEntity> documents, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // All documents are written inside one transaction, so a failure on any row rolls back
            // the whole list; an empty list commits with no rows written.
            database.beginTransaction();
            try {
                agreedDocInsertAdapter.insert(documents);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Flow<CompleteInProgressUserEntity> observeWithRelations() {
        // LIMIT 1 means at most one user is emitted: with several rows stored, only the first row
        // SQLite returns is used, and with none the callable gets an empty cursor.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM InProgressUserEntity LIMIT 1", 0);
        // Listed so the Flow re-queries when a nationality or document row changes too, not only
        // the user row, because those rows are part of the emitted result.
        String[] tables = {"NationalityEntity", "AgreedLegalDocumentEntity", "InProgressUserEntity"};
        InProgressUserWithNationalitiesCallable inProgressUserWithNationalitiesCallable = new InProgressUserWithNationalitiesCallable(this, statement);
        // The true flag runs each query in a transaction, so the user row and its related rows are
        // read from one consistent state.
        return CoroutinesRoom.createFlow(this.database, true, tables, inProgressUserWithNationalitiesCallable);
    }

    @Override
    public final Object insert(CompleteInProgressUserEntity completeInProgressUserEntity, Continuation<? super Unit> continuation) {
        InProgressUserSaveFunction inProgressUserSaveFunction = new InProgressUserSaveFunction(this, completeInProgressUserEntity);
        RoomDatabase roomDatabase = this.database;
        // withTransaction keeps the transaction open across suspension points inside
        // InProgressUserSaveFunction, so every step of the save commits or rolls back together.
        return RoomDatabaseKt.withTransaction(roomDatabase, inProgressUserSaveFunction, continuation);
    }

    /**
     * The inherited insert, which InProgressUserSaveFunction runs inside the transaction.
     */
    final Object saveUser(CompleteInProgressUserEntity user, Continuation<? super Unit> continuation) {
        // Calls super explicitly: the overriding insert in this class would open another
        // transaction and run the save function again, recursing without end.
        return super.insert(user, continuation);
    }

    /**
     * Each key is a user id and each value a list the caller has already created; matching
     * document rows are appended to that list, existing contents are kept, and rows whose user id
     * has no entry are skipped.
     */
    public final void fetchAgreedRalnoNor(@NonNull ArrayMap<String, ArrayList<AgreedLegalDocumentEntity>> map) {
        Set<String> userIdSet = map.keySet();
        // An empty key set returns before any SQL is built, since an IN clause with no
        // placeholders would not be valid.
        if (userIdSet.isEmpty()) {
            return;
        }
        // Too many keys for one statement; hand off to the chunked fetch
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new NationalitiesInsertFunction(this));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `documentId`,`userId`,`openedOn`,`agreedOn` FROM `AgreedLegalDocumentEntity` WHERE `userId` IN (");
        int size = userIdSet.size();
        // Writes one ? per key separated by commas, so three keys give IN (?,?,?), and size is
        // passed to acquire as the argument count.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size);
        // SQLite bind positions start at 1; keys are bound in key-set iteration order, which only
        // has to match the placeholder count.
        int argIndex = 1;
        Iterator<String> it = userIdSet.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            statement.bindString(argIndex, it.next());
            argIndex++;
        }
        // No cancellation signal is passed, and false tells Room not to copy the cursor into
        // memory first; the finally below closes it.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            // If the result has no userId column there is nothing to match rows on, so the method
            // returns with the lists unchanged.
            if (userIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<AgreedLegalDocumentEntity> arrayList = map.get(cursor.getString(userIdIndex));
                if (arrayList != null) {
                    // Columns are read by position in SELECT order: 0 documentId, 1 userId, 2
                    // openedOn, 3 agreedOn; the last two are nullable and are checked with isNull
                    // first.
                    String string = cursor.getString(0);
                    String string2 = cursor.getString(1);
                    String string3 = cursor.isNull(2) ? null : cursor.getString(2);
                    String string4 = cursor.isNull(3) ? null : cursor.getString(3);
                    arrayList.add(new AgreedLegalDocumentEntity(string, string2, string3, string4));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same empty-key, batching and binding rules as fetchAgreedRalnoNor.
     */
    public final void fetchNationalities(@NonNull ArrayMap<String, ArrayList<NationalityEntity>> map) {
        Set<String> userIdSet = map.keySet();
        if (userIdSet.isEmpty()) {
            return;
        }
        // Too many keys for one statement; hand off to the chunked fetch
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, new UserDocumentsInsertFunction(this));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `nationalityId`,`userId`,`nationalityName`,`isPrimary` FROM `NationalityEntity` WHERE `userId` IN (");
        int size = userIdSet.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size);
        int argIndex = 1;
        Iterator<String> it = userIdSet.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            statement.bindString(argIndex, it.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            if (userIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<NationalityEntity> arrayList = map.get(cursor.getString(userIdIndex));
                if (arrayList != null) {
                    // Columns are read by position in SELECT order; isPrimary is stored as an
                    // integer, so 1 gives true and 0 gives false.
                    arrayList.add(new NationalityEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
