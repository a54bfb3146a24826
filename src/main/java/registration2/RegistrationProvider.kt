/*
 * Dagger factory that builds one of several objects, chosen by id, each from the single value its
 * provider supplies.
 */
package registration2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.dashboard.MainCarouselPreferencesWriter
import data.TickmillApiRepository
import app.remote.MapiApi
import app.remote.MobileApi

/**
 * Builds the dependency selected by [id] from the value supplied by [provider].
 */
class RegistrationProvider(
    private val provider: Provider<*>,
    private val id: Int
) : Factory<Any> {

    override fun get(): Any {
        // The provider value is cast without a check, so the provider for each id must supply the
        // matching type or a ClassCastException follows. Any id other than 0, 1 or 2 builds the
        // repository.
        return when (id) {
            0 -> {
                val api = provider.get() as MapiApi
                ResendLeadVerificationEmailUseCase(api)
            }
            1 -> {
                val context = provider.get() as Context
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // Throws if the preferences are null rather than returning null.
                Preconditions.checkNotNullFromProvides(preferences)
                preferences
            }
            2 -> {
                val preferences = provider.get() as SharedPreferences
                MainCarouselPreferencesWriter(preferences)
            }
            else -> {
                val api = provider.get() as MobileApi
                TickmillApiRepository(api)
            }
        }
    }
}
