/*
 * A Dagger Factory whose single get method builds one of four unrelated objects, chosen by the
 * integer id, from one untyped Provider. The caller must pair each id with a provider of the
 * matching type, because every branch casts the provider's value.
 */
package app.pa.usecase

import android.content.SharedPreferences
import app.remote.MobileApi
import app.user.db.LeadRecordDao
import com.bravenor.data.local.AppDatabase
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import registration2.PreferencesStore
import tradingaccount.usecase.ChangeTaPasswordUseCase

class PaUseCaseProvider(val provider: Provider<*>, val id: Int) : Factory<Any> {

    // Builds the instance selected by id from the given provider.
    override fun get(): Any {
        // Ids 0 to 2 each pick a fixed construction. Any other id, negatives included, reaches the
        // database branch.
        return when (id) {
            0 -> {
                CreateDepositFromPaTransactionUseCase(provider.get() as MobileApi)
            }

            1 -> {
                // The only branch that needs SharedPreferences rather than the API or the
                // database.
                PreferencesStore(provider.get() as SharedPreferences)
            }

            2 -> {
                ChangeTaPasswordUseCase(provider.get() as MobileApi)
            }

            else -> {
                val database = provider.get() as AppDatabase
                val dao: LeadRecordDao = database.tertiaryDao()
                // Throws NullPointerException if the database returns no dao, so get never returns
                // null.
                Preconditions.checkNotNull(dao)
                dao
            }
        }
    }
}
