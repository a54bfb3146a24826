/*
 * Converts a transaction response into the domain Transaction, filling its "from" and "to" sides
 * from wallet legs and trading-account legs. toTransaction chooses the sides by direction: the
 * credit leg becomes the from side and the debit leg the to side. Trading-account legs fill
 * whatever the wallet legs leave empty. toTransactionForWallet instead views the transaction from
 * one wallet, finding its leg with findWalletTransaction, and takes the to side from the first leg
 * of any other wallet. Missing names and provider fields become empty strings, while missing
 * amounts, currencies, rates and types stay null.
 */
package app.mapper

import app.database.migration.parseInstant
import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.data.remote.entity.response.transaction.WalletTransactionResponse
import com.bravenor.domain.model.wallet.DirectionType
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.domain.model.wallet.TransactionState
import com.bravenor.domain.model.wallet.TransactionType
import java.util.Currency

/**
 * Example: wallet legs [DEBIT A, CREDIT B] give from = B and to = A. A lone DEBIT leg A still
 * becomes the from side, so the to side can then come only from a trading-account debit leg.
 */
fun TransactionResponse.toTransaction(): Transaction {
    // The first leg, whatever its direction, only supplies companyId.
    val walletTransaction = walletTransactions.getOrNull(0)
    // With several wallet legs they are told apart by direction; a single leg counts as the credit side.
    val walletTransactionCredit = if (walletTransactions.size > 1) {
        // Only the first credit leg counts. With several legs and no credit among them, the from
        // side falls back to trading-account values.
        walletTransactions.firstOrNull { DirectionType.fromId(it.directionType.id) == DirectionType.CREDIT }
    } else walletTransactions.getOrNull(0)
    // A wallet debit side is looked for only when there are at least two legs.
    val walletTransactionDebit = if (walletTransactions.size > 1) {
        walletTransactions.firstOrNull { DirectionType.fromId(it.directionType.id) == DirectionType.DEBIT }
    } else null
    // Trading-account legs are matched by direction even when there is just one, so a single leg
    // fills only the side that matches its direction.
    val tradingAccountTransactionCredit = if (tradingAccountTransactions.isNotEmpty()) tradingAccountTransactions.firstOrNull {
            DirectionType.fromId(it.directionType.id) == DirectionType.CREDIT } else null
    val tradingAccountTransactionDebit = if (tradingAccountTransactions.isNotEmpty()) tradingAccountTransactions.firstOrNull {
            DirectionType.fromId(it.directionType.id) == DirectionType.DEBIT } else null
    // Wallet values win, and trading-account values only fill fields the wallet leg leaves null.
    // Currency rate, payment agent and provider, and wallet type come only from wallet legs. The
    // trading-account name and platform come from the first trading-account leg whatever its
    // direction. Currency.getInstance throws IllegalArgumentException for an id that is not an ISO
    // 4217 code.
    return Transaction(
        id = id,
        referenceId = referenceId,
        companyId = walletTransaction?.wallet?.company?.id.toString(),
        type = TransactionType.fromId(type.id),
        transactionTypeName = type.name,
        state = TransactionState.fromId(state.id),
        comment = comment ?: "",
        createdDate = createdDate.parseInstant(),
        updatedDate = updatedDate?.parseInstant(),
        fromWalletName = walletTransactionCredit?.wallet?.name ?: tradingAccountTransactionCredit?.tradingAccount?.name
        ?: "",
        fromWalletAmount = (walletTransactionCredit?.amount ?: tradingAccountTransactionCredit?.amount)?.toBigDecimal(),
        fromWalletCurrency = walletTransactionCredit?.wallet?.currency?.id?.let { Currency.getInstance(it) }
            ?: tradingAccountTransactionCredit?.currency?.id?.let { Currency.getInstance(it) },
        fromWalletCurrencyRate = walletTransactionCredit?.currencyRate?.toBigDecimal(),
        fromWalletDirectionType = walletTransactionCredit?.directionType?.id?.let { DirectionType.fromId(it) }
            ?: tradingAccountTransactionCredit?.directionType?.id?.let { DirectionType.fromId(it) },
        fromWalletPaymentAgentName = walletTransactionCredit?.paymentAgentTransaction?.paymentAgent?.name ?: "",
        fromWalletPaymentProviderName = walletTransactionCredit?.paymentProviderTransaction?.paymentProvider?.name ?: "",
        fromWalletPaymentProviderId = walletTransactionCredit?.paymentProviderTransaction?.paymentProvider?.id ?: "",
        fromWalletPaymentProviderCurrency = walletTransactionCredit?.otherCurrency?.name,
        fromWalletPaymentProviderData = walletTransactionCredit?.paymentProviderTransaction?.response?.redirect?.data
            ?.mapValues { it.value.orEmpty() },
        fromWalletTradingAccountName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.name ?: "",
        fromWalletType = walletTransactionCredit?.wallet?.walletType?.id,
        toWalletName = walletTransactionDebit?.wallet?.name ?: tradingAccountTransactionDebit?.tradingAccount?.name
        ?: "",
        toWalletAmount = (walletTransactionDebit?.amount ?: tradingAccountTransactionDebit?.amount)?.toBigDecimal(),
        toWalletCurrency = walletTransactionDebit?.wallet?.currency?.id?.let { Currency.getInstance(it) }
            ?: tradingAccountTransactionDebit?.currency?.id?.let { Currency.getInstance(it) },
        toWalletPaymentAgentName = walletTransactionDebit?.paymentAgentTransaction?.paymentAgent?.name ?: "",
        toWalletType = walletTransactionDebit?.wallet?.walletType?.id,
        tradingAccountPlatformId = tradingAccountTransactions.firstOrNull()?.tradingAccount?.platformType?.id,
        tradingAccountPlatformName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.platformType?.name,
    )
}

/**
 * Example: legs [W1 DEBIT, W2 CREDIT] with walletId W2 give from = W2 and to = W1, regardless of
 * direction. A walletId that matches no leg leaves the from side empty while the to side still
 * takes the first leg. Trading-account legs feed only the account name and platform.
 */
fun TransactionResponse.toTransactionForWallet(
    walletId: String,
): Transaction? {
    val walletTransaction = walletTransactions.getOrNull(0)
    val walletTransactionCurrent = findWalletTransaction(walletId)
    val walletTransactionOther = walletTransactions.firstOrNull { it.wallet.id != walletId }
    // With no wallet legs there is no leg to take companyId from, so null is returned; otherwise
    // the first leg is read without safe calls.
    if (walletTransaction != null) {
        return Transaction(
            id = id,
            referenceId = referenceId,
            companyId = walletTransaction.wallet.company.id.toString(),
            type = TransactionType.fromId(type.id),
            transactionTypeName = type.name,
            state = TransactionState.fromId(state.id),
            comment = comment ?: "",
            createdDate = createdDate.parseInstant(),
            updatedDate = updatedDate?.parseInstant(),
            fromWalletName = walletTransactionCurrent?.wallet?.name ?: "",
            fromWalletAmount = walletTransactionCurrent?.amount?.toBigDecimal(),
            fromWalletCurrency = walletTransactionCurrent?.wallet?.currency?.id?.let { Currency.getInstance(it) },
            fromWalletCurrencyRate = walletTransactionCurrent?.currencyRate?.toBigDecimal(),
            fromWalletDirectionType = walletTransactionCurrent?.directionType?.id?.let { DirectionType.fromId(it) },
            fromWalletPaymentAgentName = walletTransactionCurrent?.paymentAgentTransaction?.paymentAgent?.name ?: "",
            fromWalletPaymentProviderName = walletTransactionCurrent?.paymentProviderTransaction?.paymentProvider?.name ?: "",
            fromWalletPaymentProviderId = walletTransactionCurrent?.paymentProviderTransaction?.paymentProvider?.id ?: "",
            fromWalletPaymentProviderCurrency = walletTransactionCurrent?.otherCurrency?.name,
            fromWalletPaymentProviderData = walletTransactionCurrent?.paymentProviderTransaction?.response?.redirect?.data
                ?.mapValues { it.value.orEmpty() },
            fromWalletTradingAccountName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.name ?: "",
            fromWalletType = walletTransactionCurrent?.wallet?.walletType?.id,
            toWalletName = walletTransactionOther?.wallet?.name ?: "",
            toWalletAmount = walletTransactionOther?.amount?.toBigDecimal(),
            toWalletCurrency = walletTransactionOther?.wallet?.currency?.id?.let { Currency.getInstance(it) },
            toWalletPaymentAgentName = walletTransactionOther?.paymentAgentTransaction?.paymentAgent?.name ?: "",
            toWalletType = walletTransactionOther?.wallet?.walletType?.id,
            tradingAccountPlatformId = tradingAccountTransactions.firstOrNull()?.tradingAccount?.platformType?.id,
            tradingAccountPlatformName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.platformType?.name,
        )
    } else {
        return null
    }
}

/**
 * Returns the first leg whose wallet id equals walletId, or null when none matches; if the wallet
 * appears twice, later legs are ignored.
 */
fun TransactionResponse.findWalletTransaction(
    walletId: String,
): WalletTransactionResponse? =
    walletTransactions.firstOrNull { it.wallet.id == walletId }
