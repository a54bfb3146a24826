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
 * Maps a transaction onto credit ("to") and debit ("to wallet") sides, taking wallet legs first
 * and trading-account legs as fallback.
 */
fun TransactionResponse.toTransaction(): Transaction {
    // Company id comes from the first wallet leg; with no legs, the null id becomes the text
    // "null" through toString.
    val walletTransaction = walletTransactions.getOrNull(0)
    // With several wallet legs they are told apart by direction; a single leg counts as the credit side.
    val walletTransactionCredit = if (walletTransactions.size > 1) {
        walletTransactions.firstOrNull { DirectionType.fromId(it.direction.id) == DirectionType.CREDIT }
    } else walletTransactions.getOrNull(0)
    // A single wallet leg never yields a debit side, so the "to wallet" fields then fall back to
    // trading-account legs.
    val walletTransactionDebit = if (walletTransactions.size > 1) {
        walletTransactions.firstOrNull { DirectionType.fromId(it.direction.id) == DirectionType.DEBIT }
    } else null
    // With several legs of one direction only the first is used; an empty list gives null on both
    // sides.
    val tradingAccountTransactionCredit = if (tradingAccountTransactions.isNotEmpty()) tradingAccountTransactions.firstOrNull {
            DirectionType.fromId(it.directionType.id) == DirectionType.CREDIT } else null
    val tradingAccountTransactionDebit = if (tradingAccountTransactions.isNotEmpty()) tradingAccountTransactions.firstOrNull {
            DirectionType.fromId(it.directionType.id) == DirectionType.DEBIT } else null
    // Currency.getInstance throws on a code that is not a valid ISO 4217 currency, so a bad code
    // fails the whole mapping.
    return Transaction(
        id = id,
        reference = reference,
        companyId = walletTransaction?.wallet?.company?.id.toString(),
        type = TransactionType.fromId(type.id),
        typeName = type.name,
        state = TransactionState.fromId(state.id),
        description = description ?: "",
        createdAt = created.parseInstant(),
        updatedAt = updated?.parseInstant(),
        toAccountName = walletTransactionCredit?.wallet?.name ?: tradingAccountTransactionCredit?.tradingAccount?.name
        ?: "",
        toAmount = (walletTransactionCredit?.amount ?: tradingAccountTransactionCredit?.amount)?.toBigDecimal(),
        toCurrency = walletTransactionCredit?.wallet?.currency?.code?.let { Currency.getInstance(it) }
            ?: tradingAccountTransactionCredit?.currency?.id?.let { Currency.getInstance(it) },
        fromFee = walletTransactionCredit?.fee?.toBigDecimal(),
        fromDirection = walletTransactionCredit?.direction?.id?.let { DirectionType.fromId(it) }
            ?: tradingAccountTransactionCredit?.directionType?.id?.let { DirectionType.fromId(it) },
        fromPaymentAgent = walletTransactionCredit?.paymentAgent?.agent?.name ?: "",
        fromPaymentMethod = walletTransactionCredit?.provider?.method?.name ?: "",
        fromPaymentMethodCode = walletTransactionCredit?.provider?.method?.id ?: "",
        fromCurrency = walletTransactionCredit?.currency?.name,
        fromRedirectData = walletTransactionCredit?.provider?.providerDetails?.redirect?.data,
        fromAccountName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.name ?: "",
        fromWalletType = walletTransactionCredit?.wallet?.walletType?.id,
        toWalletName = walletTransactionDebit?.wallet?.name ?: tradingAccountTransactionDebit?.wallet?.name
        ?: "",
        toWalletAmount = (walletTransactionDebit?.amount ?: tradingAccountTransactionDebit?.amount)?.toBigDecimal(),
        toWalletCurrency = walletTransactionDebit?.wallet?.currency?.code?.let { Currency.getInstance(it) }
            ?: tradingAccountTransactionDebit?.currency?.id?.let { Currency.getInstance(it) },
        toWalletPaymentAgent = walletTransactionDebit?.paymentAgent?.agent?.name ?: "",
        toWalletType = walletTransactionDebit?.wallet?.walletType?.id,
        toAccountId = tradingAccountTransactions.firstOrNull()?.tradingAccount?.account?.id,
        accountName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.account?.name,
    )
}

/**
 * Maps from one wallet's point of view: that wallet's leg fills the "to" fields, the first leg of
 * any other wallet fills the "to wallet" fields.
 */
fun TransactionResponse.toTransactionForWallet(
    walletId: String,
): Transaction? {
    // The first leg only supplies the company id and decides whether the mapping happens at all.
    val walletTransaction = walletTransactions.getOrNull(0)
    // When walletId is in no leg, the "to" fields fall back to empty text or null but a
    // transaction is still returned.
    val walletTransactionCurrent = findWalletTransaction(walletId)
    // For a transfer between two legs of the same wallet, no other leg is found and the "to
    // wallet" fields stay empty.
    val walletTransactionOther = walletTransactions.firstOrNull { it.wallet.id != walletId }
    if (walletTransaction != null) {
        return Transaction(
            id = id,
            reference = reference,
            companyId = walletTransaction.wallet.company.id.toString(),
            type = TransactionType.fromId(type.id),
            typeName = type.name,
            state = TransactionState.fromId(state.id),
            description = description ?: "",
            createdAt = created.parseInstant(),
            updatedAt = updated?.parseInstant(),
            toAccountName = walletTransactionCurrent?.wallet?.name ?: "",
            toAmount = walletTransactionCurrent?.amount?.toBigDecimal(),
            toCurrency = walletTransactionCurrent?.wallet?.currency?.code?.let { Currency.getInstance(it) },
            fromFee = walletTransactionCurrent?.fee?.toBigDecimal(),
            fromDirection = walletTransactionCurrent?.direction?.id?.let { DirectionType.fromId(it) },
            fromPaymentAgent = walletTransactionCurrent?.paymentAgent?.agent?.name ?: "",
            fromPaymentMethod = walletTransactionCurrent?.provider?.method?.name ?: "",
            fromPaymentMethodCode = walletTransactionCurrent?.provider?.method?.id ?: "",
            fromCurrency = walletTransactionCurrent?.currency?.name,
            fromRedirectData = walletTransactionCurrent?.provider?.providerDetails?.redirect?.data,
            fromAccountName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.name ?: "",
            fromWalletType = walletTransactionCurrent?.wallet?.walletType?.id,
            toWalletName = walletTransactionOther?.wallet?.name ?: "",
            toWalletAmount = walletTransactionOther?.amount?.toBigDecimal(),
            toWalletCurrency = walletTransactionOther?.wallet?.currency?.code?.let { Currency.getInstance(it) },
            toWalletPaymentAgent = walletTransactionOther?.paymentAgent?.agent?.name ?: "",
            toWalletType = walletTransactionOther?.wallet?.walletType?.id,
            toAccountId = tradingAccountTransactions.firstOrNull()?.tradingAccount?.account?.id,
            accountName = tradingAccountTransactions.firstOrNull()?.tradingAccount?.account?.name,

            )
    } else {
        // A transaction with no wallet legs cannot be shown for a wallet, so it is dropped.
        return null
    }
}

/**
 * Returns the first leg belonging to walletId, or null when no leg matches.
 */
fun TransactionResponse.findWalletTransaction(
    walletId: String,
): WalletTransactionResponse? =
    walletTransactions.firstOrNull { it.wallet.id == walletId }
