package payment

import com.bravenor.domain.model.wallet.TransactionType

/**
 * Transaction types that the history filter shows under one label: agent and wallet deposits, the
 * withdrawals and the three transfer types. typeId is the id of the group's wallet type.
 */
enum class TransactionGroup(val typeId: String, val transactionTypes: List<TransactionType>) {
    TRANSFER(
        TransactionType.WALLET_TRANSFER.id.toString(),
        listOf(TransactionType.WALLET_TRANSFER, TransactionType.TRANSFER_FROM_TA, TransactionType.TRANSFER_TO_TA),
    ),
    DEPOSIT(
        TransactionType.WALLET_DEPOSIT.id.toString(),
        listOf(TransactionType.PAYMENT_AGENT_DEPOSIT, TransactionType.WALLET_DEPOSIT),
    ),
    WITHDRAWAL(
        TransactionType.WALLET_WITHDRAW.id.toString(),
        listOf(TransactionType.PAYMENT_AGENT_WITHDRAW, TransactionType.WALLET_WITHDRAW),
    );

    companion object {
        val groups: List<TransactionGroup> = entries
    }
}
