/*
 * Builds display strings for a wallet Transaction row from Android string resources: a signed,
 * formatted amount, a direction label and a counterparty label. Where data is missing, each
 * function returns null or a fallback string. getCounterpartyText hands wallet transfers to
 * getWalletLabel, which chooses a label by wallet type, then debit direction, then currency.
 */
package app.wallet2

import android.content.res.Resources
import com.bravenor.domain.model.wallet.DirectionType
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.domain.model.wallet.TransactionType
import ui.util.AppFormatters
import java.util.Currency
import com.bravenor.R

fun formatAmount(resources: Resources, item: Transaction): String? {
    // Amount and currency fall back separately, so a from-wallet amount can be paired with the
    // to-wallet currency when only fromWalletCurrency is null.
    val fromWalletAmountNotNull = item.fromWalletAmount ?: item.toWalletAmount
    val fromWalletCurrencyNotNull = item.fromWalletCurrency ?: item.toWalletCurrency

    if (fromWalletAmountNotNull == null || fromWalletCurrencyNotNull == null) return null

    // The minus sign depends only on fromWalletDirectionType, even when the amount came from the
    // to-wallet fallback.
    return AppFormatters.formatCurrency(fromWalletAmountNotNull, fromWalletCurrencyNotNull, null)
        .let { amount ->
            if (item.fromWalletDirectionType == DirectionType.DEBIT)
                resources.getString(R.string.minus_amount, amount)
            else
                amount
        }.toString()
}

fun getDirectionLabel(resources: Resources, item: Transaction): String? {
    if (item.shouldNotShowDirection()) return null
    return item.fromWalletDirectionType?.let { resources.getString(it.stringResourceName) }
}

fun getCounterpartyText(resources: Resources, item: Transaction) = when {
    item.type == TransactionType.WALLET_TRANSFER -> getWalletLabel(
        resources,
        item.toWalletType,
        item.toWalletCurrency,
        item.toWalletName,
        null
    )
    item.type in arrayOf(
        TransactionType.PAYMENT_AGENT_WITHDRAW,
        TransactionType.PAYMENT_AGENT_DEPOSIT
    ) -> item.paymentAgentText
    item.type in arrayOf(TransactionType.WALLET_DEPOSIT, TransactionType.WALLET_WITHDRAW) ->
        item.fromWalletPaymentProviderName
    item.type in arrayOf(TransactionType.TRANSFER_FROM_TA, TransactionType.TRANSFER_TO_TA) ->
        item.fromWalletTradingAccountName
    else -> resources.getString(R.string.wallet_default_title)
}

/**
 * Branches are checked top to bottom, so walletType 10 wins even for a debit. A null transaction
 * skips the debit branch, and getCounterpartyText passes null.
 */
fun getWalletLabel(
    resources: Resources,
    walletType: Int?,
    walletCurrency: Currency?,
    name: String,
    transaction: Transaction?
) = when {
    // wallet type 10 is labelled with the trading prefix
    walletType == 10 -> {
        val tradPrefix = resources.getString(R.string.wallet_trading, walletCurrency.toString())
        "$tradPrefix $name"
    }
    transaction?.fromWalletDirectionType?.id == DirectionType.DEBIT.id -> {
        transaction.toWalletName
    }
    walletCurrency != null -> {
        val currPrefix = resources.getString(R.string.wallet_currency, walletCurrency.toString())
        "$currPrefix $name"
    }
    else -> {
        resources.getString(R.string.wallet_without_currency)
    }
}
