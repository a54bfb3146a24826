package com.bravenor.domain.model.paymentprovider

import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.wallet.Wallet
import java.math.BigDecimal
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import trading.product.TradingAccount

/**
 * This model represents aggregated details of target (wallet or trading account), to which funds are going through
 * [PaymentProvider]
 *
 * @property type            type of the target [Type]
 * @property name            name of the Wallet or trading account
 * @property walletId        wallet ID
 * @property walletType      wallet type
 * @property tradingAccountId   trading account ID if target is a trading account, null - if target is a wallet [Type.WALLET]
 * @property campaignId         campaign ID if target is a trading account and campaign exists in account
 * @property balance         target's balance
 * @property minAmount       minimum required amount of the target (zero if there is none)
 * @property taCurrencyMinDepositAmount    minimum deposit amount in trading account currency
 * @property minAmountCurrencyCode         minimum amount currency code
 * @property currency                      target's currency
 */
@Keep
@Parcelize
data class PaymentProviderTarget(private val wallet: Wallet, private val tradingAccount: TradingAccount? = null) :
    Parcelable {

    @Keep
    enum class Type {
        WALLET, TRADING_ACCOUNT
    }

    /**
     * Derived values are not written to the parcel; only wallet and tradingAccount are, and these
     * are recomputed from them when unparcelled.
     */
    @IgnoredOnParcel
    val type = if (tradingAccount == null) Type.WALLET else Type.TRADING_ACCOUNT
    @IgnoredOnParcel
    val name: String = tradingAccount?.name ?: wallet.name
    @IgnoredOnParcel
    val walletId = wallet.id
    @IgnoredOnParcel
    val walletType = wallet.walletType
    @IgnoredOnParcel
    val tradingAccountId = tradingAccount?.id
    /**
     * The last campaign in the list wins; with no trading account or no campaigns this is null.
     */
    @IgnoredOnParcel
    val campaignId = tradingAccount?.campaigns?.lastOrNull()?.id
    /**
     * A trading account's balance takes precedence; the wallet balance is used only when the
     * target is a wallet.
     */
    @IgnoredOnParcel
    val balance = tradingAccount?.balance ?: wallet.balance
    /**
     * Falls back to zero when there is no trading account, no campaign, or the campaign has no
     * minimum.
     */
    @IgnoredOnParcel
    val minAmount = tradingAccount?.campaigns?.lastOrNull()?.minDepositAmount ?: BigDecimal.ZERO
    @IgnoredOnParcel
    val taCurrencyMinDepositAmount =
        tradingAccount?.campaigns?.lastOrNull()?.tradingAccountCurrencyMinDepositAmount ?: BigDecimal.ZERO
    /**
     * Follows the trading account currency when present, so the minimum is read in the account's
     * currency rather than the wallet's.
     */
    @IgnoredOnParcel
    val minAmountCurrencyCode = tradingAccount?.currency?.currencyCode ?: wallet.currency.currencyCode
    @IgnoredOnParcel
    val currency = tradingAccount?.currency ?: wallet.currency
}
