package app.leverage

import app.common.SelectableItem
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import ui.util.composeEmail

// Kind 0 opens the support e-mail from the fragment; any other kind hands the item's id to the callback.
class LeverageDispatchAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // For kind 0, target must be the fragment and argument the address; a wrong type
            // throws ClassCastException.
            0 -> (target as ChangeLeverageFragment).composeEmail(argument as String)
            else -> {
                // The cast to a function type is not checked at runtime; a mismatched parameter
                // type fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke((argument as SelectableItem).id)
            }
        }
    }
}
