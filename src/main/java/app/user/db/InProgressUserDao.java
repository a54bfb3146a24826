package app.user.db;

import V.S_2;
import Z.h0_2;
import android.database.Cursor;
import androidx.annotation.NonNull;
import com.bravenor.data.local.AppDatabase;
import app.flow.U_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import kotlin.Unit;
import registration.entity.AgreedLegalDocumentEntity;
import registration.entity.CompleteInProgressUserEntity;
import registration.entity.InProgressUserEntity;
import registration.entity.NationalityEntity;

public final class InProgressUserDao extends UserTransactionsKt {

    public final Z4.H_2 lruCache = new Z4.H_2(5);
    public final W2.o_2 database;
    public final InProgressUserInsertAdapter inProgressUserAdapter;
    public final NationalityInsertAdapter nationalityAdapter;
    public final InProgressUserDeleteQuery legalDocumentAdapter;
    public final NationalityDeleteQuery deleteAdapter;

    public InProgressUserDao(@NonNull AppDatabase appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.inProgressUserAdapter = new InProgressUserInsertAdapter(this, appDatabase_Impl);
        this.nationalityAdapter = new NationalityInsertAdapter(appDatabase_Impl);
        this.legalDocumentAdapter = new InProgressUserDeleteQuery(appDatabase_Impl);
        this.deleteAdapter = new NationalityDeleteQuery(appDatabase_Impl);
    }

    @Override
    public final Object deleteAgreedRalnoNor(Jc.c_2 continuationImpl) {
        InProgressUserDeleteCallable inProgressUserDeleteCallable = new InProgressUserDeleteCallable(this);
        W2.o_2 roomDatabase = this.database;
        return W2.f_2.a(roomDatabase, inProgressUserDeleteCallable, continuationImpl);
    }

    @Override
    public final Object deleteInProgressUser(Jc.c_2 continuationImpl) {
        NationalitiesDeleteCallable nationalitiesDeleteCallable = new NationalitiesDeleteCallable(this);
        W2.o_2 roomDatabase = this.database;
        return W2.f_2.a(roomDatabase, nationalitiesDeleteCallable, continuationImpl);
    }

    @Override
    public final Object insertInProgressUser(InProgressUserEntity inProgressUserEntity, UserTransactionsKt$SaveContinuation saveContinuation) {
        InProgressUserInsertCallable inProgressUserInsertCallable = new InProgressUserInsertCallable(this, inProgressUserEntity);
        W2.o_2 roomDatabase = this.database;
        return W2.f_2.a(roomDatabase, inProgressUserInsertCallable, saveContinuation);
    }

    @Override
    public final Object insertNationalities(ArrayList arrayList, UserTransactionsKt$SaveContinuation saveContinuation) {
        NationalitiesInsertCallable nationalitiesInsertCallable = new NationalitiesInsertCallable(this, arrayList);
        W2.o_2 roomDatabase = this.database;
        return W2.f_2.a(roomDatabase, nationalitiesInsertCallable, saveContinuation);
    }

    @Override
    public final U_2 observeInProgressUser() {
        // LIMIT 1: at most one in-progress user row is read, whatever the table holds.
        W2.t_2 statement = W2.t_2.g(0, "SELECT * FROM InProgressUserEntity LIMIT 1");
        // Both child tables are listed beside the queried one; keep this list matching every table
        // whose rows make up the result.
        String[] tables = {"NationalityEntity", "AgreedLegalDocumentEntity", "InProgressUserEntity"};
        InProgressUserWithNationalitiesCallable inProgressUserWithNationalitiesCallable = new InProgressUserWithNationalitiesCallable(this, statement);
        W2.b_2 roomFlow = new W2.b_2(true, (AppDatabase) this.database, tables, (Callable) inProgressUserWithNationalitiesCallable, null);
        return new U_2<>(roomFlow);
    }

    @Override
    public final Object insertNationality(CompleteInProgressUserEntity completeInProgressUserEntity, Hc.a_2<? super Unit> continuation) {
        InProgressUserSaveFunction inProgressUserSaveFunction = new InProgressUserSaveFunction(this, completeInProgressUserEntity);
        W2.o_2 roomDatabase = this.database;
        return W2.r_2.a((AppDatabase) roomDatabase, inProgressUserSaveFunction, continuation);
    }

    /**
     * Appends each matching row to the list already held under its user id in the given map.
     */
    public final void fetchAgreedRalnoNor(@NonNull V.a_2<String, ArrayList<AgreedLegalDocumentEntity>> map) {
        V.a_2.c_2 userIdSet = (V.a_2.c_2) map.keySet();
        S_2 userIdSet2 = userIdSet.this$0;
        // No user ids: no statement is run and the map's lists stay as they were.
        if (userIdSet2.isEmpty()) {
            return;
        }
        // Too many keys for one statement; hand off to the chunked fetch
        if (map.i > 999) {
            Y2.c_2.a(map, new NationalitiesInsertFunction(this));
            return;
        }
        StringBuilder builder = h0_2.b("SELECT `documentId`,`userId`,`openedOn`,`agreedOn` FROM `AgreedLegalDocumentEntity` WHERE `userId` IN (");
        // One bound argument per key; this count must equal the number of keys bound below.
        int size = userIdSet2.i;
        Y2.d_2.a(builder, size);
        builder.append(")");
        W2.t_2 statement = W2.t_2.g(size, builder.toString());
        // Bind positions are 1-based and follow the key set's iteration order.
        int argIndex = 1;
        Iterator it = userIdSet.iterator();
        while (true) {
            V.f_2 keyIterator = (V.f_2) it;
            if (!keyIterator.hasNext()) {
                break;
            }
            statement.v(argIndex, (String) keyIterator.next());
            argIndex++;
        }
        Cursor cursor = Y2.b_2.a(this.database, statement, false);
        try {
            // Without a userId column no rows are added; the finally block still closes the
            // cursor.
            int userIdIndex = Y2.a_2.a(cursor, "userId");
            if (userIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows for a user id not in the map are skipped; a key with no rows keeps its list
                // unchanged.
                ArrayList<AgreedLegalDocumentEntity> arrayList = map.get(cursor.getString(userIdIndex));
                if (arrayList != null) {
                    // Columns are read by position, so indexes 0 to 3 must follow the SELECT
                    // order: documentId, userId, openedOn, agreedOn.
                    String string = cursor.getString(0);
                    String string2 = cursor.getString(1);
                    // openedOn and agreedOn may be NULL and are passed on as null.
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
    public final void fetchNationalities(@NonNull V.a_2<String, ArrayList<NationalityEntity>> map) {
        V.a_2.c_2 userIdSet = (V.a_2.c_2) map.keySet();
        S_2 userIdSet2 = userIdSet.this$0;
        if (userIdSet2.isEmpty()) {
            return;
        }
        // Too many keys for one statement; hand off to the chunked fetch
        if (map.i > 999) {
            Y2.c_2.a(map, new UserDocumentsInsertFunction(this));
            return;
        }
        StringBuilder builder = h0_2.b("SELECT `nationalityId`,`userId`,`nationalityName`,`isPrimary` FROM `NationalityEntity` WHERE `userId` IN (");
        int size = userIdSet2.i;
        Y2.d_2.a(builder, size);
        builder.append(")");
        W2.t_2 statement = W2.t_2.g(size, builder.toString());
        int argIndex = 1;
        Iterator it = userIdSet.iterator();
        while (true) {
            V.f_2 keyIterator = (V.f_2) it;
            if (!keyIterator.hasNext()) {
                break;
            }
            statement.v(argIndex, (String) keyIterator.next());
            argIndex++;
        }
        Cursor cursor = Y2.b_2.a(this.database, statement, false);
        try {
            int userIdIndex = Y2.a_2.a(cursor, "userId");
            if (userIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<NationalityEntity> arrayList = map.get(cursor.getString(userIdIndex));
                if (arrayList != null) {
                    // Positions follow the SELECT: nationalityId, userId, nationalityName,
                    // isPrimary. isPrimary is stored as an integer; any non-zero value is true,
                    // e.g. 1 gives true, 0 gives false.
                    arrayList.add(new NationalityEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
