package app.ui.click

import app.ui.binding2.FragmentTransactionHistoryBinding
import com.bravenor.ui.history.TransactionHistoryFragment

/**
 * The else kind (8) of TertiaryStateObserver (the transaction history filter count), moved here
 * unchanged: nothing constructs this kind any more (its only caller moved to StateLaunchHandlerLeftOut)
 * and it names FragmentTransactionHistoryBinding, which the tree lacks, so this file stays out of the
 * build.
 */
class TertiaryStateObserverLeftOut(
    val kind: Int,
    val owner: Any,
    val binding: Any,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                // Unlike the count label in SecondaryStateObserver, this one updates only the text
                // and has no footer to toggle.
                val activeFilters = value as Int
                val f = owner as TransactionHistoryFragment
                val bb = binding as FragmentTransactionHistoryBinding

                val label = when {
                    activeFilters > 0 -> f.getString(com.bravenor.R.string.history_filter_transaction_filters_count, activeFilters)
                    else -> f.getString(com.bravenor.R.string.history_filter_transactions_default)
                }
                bb.filterCountText.text = label
            }
        }
    }
}
