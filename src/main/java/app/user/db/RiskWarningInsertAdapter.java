package app.user.db;

import androidx.annotation.NonNull;

import com.bravenor.data.local.AppDatabase;

import app.riskwarning2.RiskWarningEntity;

/**
 * Binds a RiskWarningEntity to the INSERT OR REPLACE statement from c().
 */
public final class RiskWarningInsertAdapter extends W2.j_2 {
    @Override
    public final void e(@NonNull a3.f_2 statement, @NonNull Object value) {
        RiskWarningEntity entity = (RiskWarningEntity) value;
        statement.v(1, entity.id);
        // Percentage is bound as a number at index 2, matching the column order in c().
        statement.H(2, entity.percentage);
        statement.v(3, entity.legalEntityShortName);
    }

    @Override
    @NonNull
    public final String c() {
        // A row with an existing key is replaced, not duplicated.
        return "INSERT OR REPLACE INTO `RiskWarningEntity` (`id`,`percentage`,`legalEntityShortName`) VALUES (?,?,?)";
    }

    public RiskWarningInsertAdapter(AppDatabase database) {
        super(database);
    }
}
