/*
 * Acts as a Dagger Factory that reads the delegate provider on each get call and builds the one
 * dependency chosen by the integer type. The delegate must supply the type that the chosen branch
 * casts to, or a ClassCastException is thrown, and every type outside 0 to 5, negatives included,
 * falls through to CreateWalletUseCase.
 */
package ib.promo

import app.pa.usecase.ValidateClientDetailsUseCase
import app.remote.MapiApi
import app.remote.MobileApi

import com.bravenor.data.local.AppDatabase

import javax.inject.Provider
import dagger.internal.Preconditions

import registration2.SubmitTestAnswersUseCase
import tradingaccount.usecase.CreateTradingAccountUseCase
import twofactorauth.Resend2FACodeUseCase
import dagger.internal.Factory
import wallet.CreateWalletUseCase

class PromoDependencyProvider(
    private val delegate: Provider<*>,
    private val type: Int
) : Factory<Any> {

    // Builds the dependency selected by type from the delegate's value.
    override fun get(): Any {
        return when (type) {
            0 -> GetPromoLanguagesUseCase(delegate.get() as MobileApi)
            1 -> ValidateClientDetailsUseCase(delegate.get() as MobileApi)
            2 -> SubmitTestAnswersUseCase(delegate.get() as MobileApi)
            3 -> CreateTradingAccountUseCase(delegate.get() as MobileApi)
            // Only code 4 expects the delegate to supply MapiApi rather than MobileApi.
            4 -> Resend2FACodeUseCase(delegate.get() as MapiApi)
            5 -> {
                val dao = (delegate.get() as AppDatabase).primaryDao()
                // This branch hands back the DAO itself rather than a use case, and
                // checkNotNullFromProvides throws if primaryDao gives null.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            else -> CreateWalletUseCase(delegate.get() as MobileApi)
        }
    }
}
