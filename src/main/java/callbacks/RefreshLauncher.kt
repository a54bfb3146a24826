package callbacks

import androidx.compose.runtime.MutableState
import app.wallet.ui.RefreshDelayCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a pull-to-refresh: the spinner shows at once and RefreshDelayCoroutine hides it again.
 */
internal class RefreshLauncher(
    private val scope: CoroutineScope,
    private val isRefreshing: MutableState<Boolean>,
    private val refreshTransactionList: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        isRefreshing.value = true
        scope.launch { RefreshDelayCoroutine(refreshTransactionList, isRefreshing)(this) }
    }
}
