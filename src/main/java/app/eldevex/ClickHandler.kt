/*
 * Routes a view click to one of three behaviours chosen by kind, casting target and owner to the
 * types that branch expects. A mismatched kind, target and owner makes the casts throw
 * ClassCastException.
 */
package app.eldevex

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import account.addaccount.coroutines.proceedWithFetchLeverages
import kotlinx.coroutines.launch
import document.DocumentTypeViewHolder
import kotlin.jvm.functions.Function1

// Click listener shared by several screens; kind selects which handler runs.
class ClickHandler(
    val kind: Int,
    val target: Any,
    val owner: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val onViewResultsClicked = target as Function1<Any?, Any?>
                val holder = owner as ContestViewHolder
                val position = holder.bindingAdapterPosition
                // A holder that is not bound to an adapter item reports NO_POSITION, and such
                // clicks are dropped instead of reaching the callback.
                if (position != RecyclerView.NO_POSITION) {
                    onViewResultsClicked.invoke(position)
                }
                return
            }
            1 -> {
                val onClick = target as Function1<Any?, Any?>
                val holder = owner as DocumentTypeViewHolder
                // Unlike kind 0, the position is passed on without checking for NO_POSITION.
                onClick.invoke(holder.bindingAdapterPosition)
                return
            }
            else -> {
                val fragment = target as AddAccountFragment
                val action = owner as AddAccountEvent
                val viewModel = fragment.viewModel
                // A trading-platform error reloads all initial data. Any other error reloads fees
                // and then fetches leverages for the selected platform.
                if ((action as AddAccountEvent.ShowErrorAndRetry).isTradingPlatformError) {
                    viewModel.loadInitialData()
                } else {
                    viewModel.loadFees()
                    val platform = viewModel.selectedPlatform
                    // With no platform selected, only the fees are reloaded.
                    if (platform != null) {
                        viewModel.viewModelScope.launch { viewModel.proceedWithFetchLeverages(platform.id) }
                    }
                }
                return
            }
        }
    }
}
