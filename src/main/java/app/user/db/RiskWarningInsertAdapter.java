package app.user.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravenor.data.local.AppDatabase;

import app.riskwarning2.RiskWarningEntity;

/**
 * Binds a RiskWarningEntity to the INSERT OR REPLACE statement from createQuery().
 */
public final class RiskWarningInsertAdapter extends EntityInsertionAdapter<RiskWarningEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull RiskWarningEntity value) {
        RiskWarningEntity entity = value;
        statement.bindString(1, entity.getId());
        // Percentage is bound as a number at index 2, matching the column order in createQuery().
        statement.bindDouble(2, entity.getPercentage());
        statement.bindString(3, entity.getLegalEntityShortName());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // A row with an existing key is replaced, not duplicated.
        return "INSERT OR REPLACE INTO `RiskWarningEntity` (`id`,`percentage`,`legalEntityShortName`) VALUES (?,?,?)";
    }

    public RiskWarningInsertAdapter(AppDatabase database) {
        super(database);
    }
}
