package ib.promo

import android.content.SharedPreferences

import app.pa.usecase.GetPaWalletAvailableCurrenciesUseCase
import app.remote.BravenorApi

import com.bravenor.data.local.AppDatabase

import Cc.a_2
import D1.r_2

import tradingaccount.usecase.CreateCampaignTradingAccountUseCase
import uc.b_2
import telrania.GetTelraNiaFormAnswersUseCase
import wallet.PreferencesHolder

/**
 * The type code picks what get() builds; the delegate's value must match that choice, or the cast
 * throws ClassCastException.
 */
class PromoUseCaseProvider(
    private val delegate: a_2<*>,
    private val type: Int
) : b_2<Any> {

    // Builds the dependency selected by type from the delegate's value.
    override fun get(): Any {
        return when (type) {
            0 -> GetPromoLandingPagesUseCase(delegate.get() as BravenorApi)
            1 -> GetPaWalletAvailableCurrenciesUseCase(delegate.get() as BravenorApi)
            2 -> CreateCampaignTradingAccountUseCase(delegate.get() as BravenorApi)
            // Code 3 returns the risk warning DAO itself after passing it to r_2.d.
            3 -> {
                val dao = (delegate.get() as AppDatabase).riskWarningDao()
                r_2.d(dao)
                dao
            }
            4 -> GetTelraNiaFormAnswersUseCase(delegate.get() as BravenorApi)
            else -> PreferencesHolder(delegate.get() as SharedPreferences)
        }
    }
}
