/*
 * Acts as a Dagger Factory that, on each get call, builds the object selected by the integer type
 * from the value read out of the delegate provider. Most branches expect MobileApi, branch 3
 * expects AppDatabase and returns its quaternaryDao after a null check, and every type outside 0
 * to 4 falls through to PreferencesHolder over SharedPreferences.
 */
package ib.promo

import android.content.SharedPreferences

import app.pa.usecase.GetPaWalletAvailableCurrenciesUseCase
import app.remote.MobileApi

import com.bravenor.data.local.AppDatabase

import javax.inject.Provider
import dagger.internal.Preconditions

import tradingaccount.usecase.CreateCampaignTradingAccountUseCase
import dagger.internal.Factory
import telrania.GetTelraNiaFormAnswersUseCase
import wallet.PreferencesHolder

class PromoUseCaseProvider(
    private val delegate: Provider<*>,
    private val type: Int
) : Factory<Any> {

    // Builds the dependency selected by type from the delegate's value.
    override fun get(): Any {
        return when (type) {
            0 -> GetPromoLandingPagesUseCase(delegate.get() as MobileApi)
            1 -> GetPaWalletAvailableCurrenciesUseCase(delegate.get() as MobileApi)
            2 -> CreateCampaignTradingAccountUseCase(delegate.get() as MobileApi)
            3 -> {
                val dao = (delegate.get() as AppDatabase).quaternaryDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            4 -> GetTelraNiaFormAnswersUseCase(delegate.get() as MobileApi)
            else -> PreferencesHolder(delegate.get() as SharedPreferences)
        }
    }
}
