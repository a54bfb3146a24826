/*
 * Writes NationalityEntity rows by binding their four fields to an INSERT OR REPLACE statement. A
 * row that conflicts with an existing key overwrites it rather than being rejected.
 */
package app.user.db;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bravenor.data.local.AppDatabase;
import registration.entity.NationalityEntity;

public final class NationalityInsertAdapter extends EntityInsertionAdapter<NationalityEntity> {
    public NationalityInsertAdapter(final AppDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `NationalityEntity` (`nationalityId`,`userId`,`nationalityName`,`isPrimary`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NationalityEntity entity) {
        // Indices follow the column list: 1 is nationalityId, 2 is userId, 3 is nationalityName
        // and 4 is isPrimary.
        statement.bindString(1, entity.getNationalityId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getNationalityName());
        final int _tmp;
        // isPrimary is stored as an integer, with true as 1 and false as 0.
        _tmp = entity.isPrimary() ? 1 : 0;
        statement.bindLong(4, _tmp);
    }
}
