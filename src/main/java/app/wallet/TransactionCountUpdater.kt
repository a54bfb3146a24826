package app.wallet

internal class TransactionCountUpdater(
    private val owner: WalletFragment,
    private val items: List<WalletListRow>
) : Runnable {

    // Refreshes every row when the largest wallet transaction count has grown.
    override fun run() {

        // Largest transaction count across wallet rows, or 0 when there are none.
        val newTransactionCount = items
            .filterIsInstance<WalletListRow.WalletData>()
            .maxOfOrNull { dataItem -> dataItem.wallet.transactions.size }
            ?: 0

        // Compares against the count stored on the previous run.
        if (newTransactionCount > owner.lastTransactionCount) {
            items.forEachIndexed { index, _ ->
                owner.adapter?.notifyItemChanged(index)
            }
        }
        // Stored on every run, so a lower count lowers the next threshold.
        owner.lastTransactionCount = newTransactionCount
    }
}
