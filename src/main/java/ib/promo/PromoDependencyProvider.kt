package ib.promo

import app.pa.usecase.ValidateClientDetailsUseCase
import app.remote.MapiApi
import app.remote.BravenorApi

import com.bravenor.data.local.AppDatabase

import Cc.a_2
import D1.r_2

import registration2.SubmitTestAnswersUseCase
import tradingaccount.usecase.CreateTradingAccountUseCase
import twofactorauth.Resend2FACodeUseCase
import uc.b_2
import wallet.CreateWalletUseCase

/**
 * Same scheme as the other provider: the type code chooses the object, and the delegate must
 * supply the type that branch casts to.
 */
class PromoDependencyProvider(
    private val delegate: a_2<*>,
    private val type: Int
) : b_2<Any> {

    // Builds the dependency selected by type from the delegate's value.
    override fun get(): Any {
        return when (type) {
            0 -> GetPromoLanguagesUseCase(delegate.get() as BravenorApi)
            1 -> ValidateClientDetailsUseCase(delegate.get() as BravenorApi)
            2 -> SubmitTestAnswersUseCase(delegate.get() as BravenorApi)
            3 -> CreateTradingAccountUseCase(delegate.get() as BravenorApi)
            // Only code 4 expects the delegate to supply MapiApi rather than BravenorApi.
            4 -> Resend2FACodeUseCase(delegate.get() as MapiApi)
            5 -> {
                val dao = (delegate.get() as AppDatabase).inProgressLeadRecordDao()
                r_2.d(dao)
                dao
            }
            else -> CreateWalletUseCase(delegate.get() as BravenorApi)
        }
    }
}
