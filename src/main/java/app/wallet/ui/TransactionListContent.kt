package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction
import kotlin.jvm.internal.Lambda
import lambdas.PagingItemKey

internal class TransactionListContent(
    val pagingItems: N2.a_2<Transaction>,
    val showLoadingState: x0.m0_2<Boolean>,
    val onViewWalletClicked: () -> Unit,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as f0.D_2
        // The loading item is placed before all transactions, and only while showLoadingState is
        // true.
        if (showLoadingState.value) {
            listScope.c(null, null, F0.a_2(-1633672489, true, LoadingItem(onViewWalletClicked)))
        }

        // The count comes from the snapshot, so it includes slots that are still null.
        val itemCount = pagingItems.d.value.e()
        val itemKey = PagingItemKey(1, TransactionIdSelector, pagingItems)
        f0.D_2.a(
            listScope,
            itemCount,
            itemKey,
            F0.a_2(-670167739, true, TransactionItems(pagingItems, onCancelClicked, onRateInfoClicked)),
            4
        )
        return Unit
    }
}
