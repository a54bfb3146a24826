package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction
import kotlin.jvm.internal.Lambda

internal class TransactionHistoryListWrapper(
    val pagingData: dd.g0_2<M2.B0_2<Transaction>>,
    val showLoading: (Boolean) -> Unit,
    val showError: (Throwable) -> Unit,
    val refreshTransactionList: () -> Unit,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit,
    val onViewWalletClicked: () -> Unit,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as x0.j_2
        // Sets bit 0 of the original flags so the whole list is recomposed with the same inputs.
        val i = D1.n_2.f(changed or 1)
        TransactionHistoryList(
            pagingData as dd.h0_2<M2.B0_2<Transaction>>,
            showLoading,
            showError,
            refreshTransactionList,
            onCancelClicked,
            onRateInfoClicked,
            onViewWalletClicked,
            composer,
            i
        )
        return Unit
    }
}
