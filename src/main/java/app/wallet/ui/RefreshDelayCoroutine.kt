/*
 * Runs one refresh as a suspend block: calls the refresh callback, keeps the refreshing flag true
 * for another 500 ms, then clears it.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine to handle refresh delay
 */
internal class RefreshDelayCoroutine(
    val refreshTransactionList: () -> Unit,
    val isRefreshing: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        refreshTransactionList()
        delay(500L)
        isRefreshing.value = false
    }
}
