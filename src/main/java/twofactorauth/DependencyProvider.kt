/*
 * Builds one of two objects from two injected providers, picked by the constructor that created
 * the factory. The two-argument constructor yields the two-factor login use case. The one-argument
 * constructor fixes the second provider to DefaultProviderHolder.instance and yields the
 * street-number feature flag.
 */
package twofactorauth

import javax.inject.Provider
import dagger.internal.Factory

import app.account.state.SymbolListHolder
import app.data.trustdevice.TrustDeviceRenewalChecker
import app.database.migration.StreetNumberFeatureFlag
import app.di.DefaultProviderHolder
import app.remote.MapiApi

class DependencyProvider(
    private val firstProvider: Provider<Any>,
    private val secondProvider: Provider<Any>
): Factory<Any> {
    /**
     * Each call reads both providers again and builds a new object. A provider value of the wrong
     * type fails its cast with ClassCastException.
     */
    override fun get(): Any = when (providerIndex) {
        0 -> {
            val unauthorizedApiService = firstProvider.get() as MapiApi
            val isTrustDevicePromptRequiredUseCase = secondProvider.get() as TrustDeviceRenewalChecker
            TwoFactorAuthLoginUseCase(unauthorizedApiService, isTrustDevicePromptRequiredUseCase)
        }
        else -> {
            val featureFlagsContainer = firstProvider.get() as SymbolListHolder
            val appVersionName = secondProvider.get() as String
            StreetNumberFeatureFlag(featureFlagsContainer, appVersionName)
        }
    }

    // Chooses what get() builds: 0 for the login use case, 1 for the feature flag.
    private var providerIndex: Int

    /**
     * Delegation runs the init block first, so the 0 set there is then overwritten with 1 here.
     */
    constructor(
        firstProvider: Provider<Any>
    ): this(firstProvider, DefaultProviderHolder.instance) {
        providerIndex = 1
    }

    init {
        providerIndex = 0
    }
}
