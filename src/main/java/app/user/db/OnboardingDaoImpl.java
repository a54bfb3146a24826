package app.user.db;

import analytics.DocumentCache;

import V.S_2;

import Z.h0_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import dd.U_2;

import registration.entity.AgreedLegalDocumentEntity;
import registration.entity.CompleteInProgressLeadRecordEntity;
import registration.entity.InProgressLeadRecordEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Handles the in-progress lead and agreed-document tables, each with its own insert and delete
 * adapter.
 */
public final class OnboardingDaoImpl extends InProgressLeadRecordDao {
    public final AgreedDocDeleteAdapter agreedDeleteAdapter;
    public final AgreedDocInsertAdapter agreedInsertAdapter;
    public final DocumentCache documentCache = new DocumentCache(5);
    public final W2.o_2 database;
    public final InProgressLeadDeleteAdapter inProgressDeleteAdapter;
    public final InProgressLeadInsertAdapter inProgressInsertAdapter;

    /**
     * The lead insert adapter gets this DAO as well as the database; the other adapters get only
     * the database.
     */
    public OnboardingDaoImpl(@NonNull AppDatabase database) {
        this.database = database;
        this.inProgressInsertAdapter = new InProgressLeadInsertAdapter(this, database);
        this.agreedInsertAdapter = new AgreedDocInsertAdapter(database);
        this.inProgressDeleteAdapter = new InProgressLeadDeleteAdapter(database);
        this.agreedDeleteAdapter = new AgreedDocDeleteAdapter(database);
    }

    @Override
    public final Object insertInProgressLead(InProgressLeadRecordEntity lead, InProgressLeadRecordDao.TransactionContinuation continuation) {
        return W2.f_2.a(this.database, new InProgressLeadInsertCallable(this, lead), continuation);
    }

    @Override
    public final Object deleteAll(InProgressLeadRecordDao.TransactionContinuation continuation) {
        // Runs InProgressLeadDeleteAllCallable, which executes the statement from
        // agreedDeleteAdapter.
        return W2.f_2.a(this.database, new InProgressLeadDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object insertCompleteInProgressLead(CompleteInProgressLeadRecordEntity completeInProgressLeadRecordEntity, Hc.a_2<? super Unit> continuation) {
        return W2.r_2.a((AppDatabase) this.database, new AgreedDocInsertFunction(this, completeInProgressLeadRecordEntity), continuation);
    }

    @Override
    public final Object clearInProgressLeads(Hc.a_2<? super Unit> continuation) {
        return W2.f_2.a(this.database, new Callable() {
            @Override
            @NonNull
            public final Object call() {
                OnboardingDaoImpl dao = OnboardingDaoImpl.this;
                W2.v_2 inProgressLeadDeleteAdapter = dao.inProgressDeleteAdapter;
                W2.o_2 database = dao.database;
                // The statement is always returned through d(), even if database.b() or the delete
                // throws.
                a3.f_2 statement = inProgressLeadDeleteAdapter.a();
                Unit result;
                try {
                    database.b();
                    try {
                        statement.A();
                        database.m();
                        result = Unit.INSTANCE;
                    } finally {
                        database.j();
                    }
                } finally {
                    inProgressLeadDeleteAdapter.d(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object insertAgreedDocuments(ArrayList arrayList, InProgressLeadRecordDao.TransactionContinuation continuation) {
        return W2.f_2.a(this.database, new AgreedDocInsertAllCallable(this, arrayList), continuation);
    }

    @Override
    public final U_2 observeInProgressLead() {
        // Both tables are listed, so changes to either one re-run the query; at most one lead is
        // emitted.
        W2.t_2 query = W2.t_2.g(0, "SELECT * FROM InProgressLeadRecordEntity LIMIT 1");
        String[] tables = {"AgreedLegalDocumentEntity", "InProgressLeadRecordEntity"};
        InProgressLeadQueryCallable callable = new InProgressLeadQueryCallable(this, query);
        AppDatabase appDatabase = (AppDatabase) this.database;
        // The flag and the table list are passed to W2.b_2 together with the callable that reads
        // the row.
        W2.b_2 flowBlock = new W2.b_2(true, appDatabase, tables, (Callable) callable, null);
        return new U_2<>(flowBlock);
    }

    /**
     * Fills each user id's list in the map with its agreed documents; ids that have no rows keep
     * their existing list.
     */
    public final void loadDocumentsForUsers(@NonNull V.a_2<String, ArrayList<AgreedLegalDocumentEntity>> arrayMap) {
        V.a_2.c_2 keySet = (V.a_2.c_2) arrayMap.keySet();
        S_2 keys = keySet.this$0;
        // An empty key set needs no query and returns at once.
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches
        if (arrayMap.i > 999) {
            Y2.c_2.a(arrayMap, new AgreedDocMapLoadFunction(this));
            return;
        }
        StringBuilder builder = h0_2.b("SELECT `documentId`,`userId`,`openedOn`,`agreedOn` FROM `AgreedLegalDocumentEntity` WHERE `userId` IN (");
        // One placeholder per key, e.g. 3 keys give "IN (?,?,?)", bound at indexes 1 to 3.
        int keyCount = keys.i;
        Y2.d_2.a(builder, keyCount);
        W2.t_2 query = W2.t_2.g(keyCount, builder.append(")").toString());
        Iterator iterator = keySet.iterator();
        int index = 1;
        while (true) {
            V.f_2 keyIterator = (V.f_2) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            // Placeholders are 1-based, so the binding order follows the key set's iteration
            // order.
            query.v(index, (String) keyIterator.next());
            index++;
        }
        Cursor cursor = Y2.b_2.a(this.database, query, false);
        try {
            int columnIndex = Y2.a_2.a(cursor, "userId");
            // If the userId column is missing, the method returns and the finally block still
            // closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose user id is not a key in the map are skipped.
                ArrayList<AgreedLegalDocumentEntity> arrayList = arrayMap.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Columns are read by position, following the SELECT order: documentId,
                    // userId, openedOn, agreedOn.
                    arrayList.add(new AgreedLegalDocumentEntity(cursor.getString(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
