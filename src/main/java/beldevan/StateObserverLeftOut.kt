package beldevan

import app.ib.promolink.UiStateCollector
import app.ib.promolink.ViewStateCollector
import app.ui.binding2.ProgressRecyclerBinding
import ui.util.StateObserverScope

/**
 * Kind 0 of StateObserver (the BeldeVan wallet/client screen), moved here unchanged: nothing
 * constructs this kind and it names BeldeVanFragment, SelectWalletId and SelectClientId of another
 * version of that screen that the tree lacks, so this file stays out of the build.
 */
class StateObserverLeftOut(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : Function1<StateObserverScope, Unit> {
    override fun invoke(it: StateObserverScope) {
        when (kind) {
            // Kind 0 expects owner to be an BeldeVanFragment and payload a
            // ProgressRecyclerBinding.
            0 -> {
                val binding = payload as ProgressRecyclerBinding
                it.observe(
                    it.mapState(SelectWalletId),
                    UiStateCollector(1, owner as BeldeVanFragment, binding)
                )
                it.observe(
                    it.mapState(SelectClientId),
                    ViewStateCollector(1, binding)
                )
            }
        }
    }
}
