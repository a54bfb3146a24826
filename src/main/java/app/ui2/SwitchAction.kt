/*
 * Function object whose kind code picks one of three actions on target. Kind 0 invokes target as a
 * plain lambda, and kind 1 asks an AddAccountFragment's view model to open the platform-choice
 * dialog. Any other kind makes a TransactionHistoryFragment's view model load transaction types.
 * The target must match the kind, or the cast throws ClassCastException.
 */
package app.ui2

import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.history.TransactionHistoryFragment

class SwitchAction(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            1 -> {
                val fragment = target as AddAccountFragment
                val viewModel = fragment.viewModel
                val names = viewModel.getAvailablePlatforms()?.map { it.name }.orEmpty()
                // With a null platform list, names is empty and selectedIndex is -1. selectedIndex
                // is also -1 when no platform's id equals the selected platform's id.
                val selectedIndex = viewModel.getAvailablePlatforms().orEmpty()
                    .indexOfFirst { p -> p.id == viewModel.selectedPlatform?.id }
                viewModel.sendAction(
                    AddAccountEvent.NavigateToPlatformChoiceDialog(
                        selectedIndex = selectedIndex,
                        items = names
                    )
                )
            }
            else -> {
                val fragment = target as TransactionHistoryFragment
                fragment.viewModel.loadTransactionTypes()
            }
        }
    }
}
