package beldevan

import app.jalnonor.filter.ScreenUpdateCollector
import app.settings.telrania.ViewStateConsumer
import app.ui.binding.StateFieldACollector
import app.ui.binding.StateFieldBCollector
import app.ui.binding.StateFieldGCollector
import app.ui.binding2.ActionRowBinding
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import calnorix.StateFieldASelector
import calnorix.StateFieldBSelector
import calnorix.StateFieldDSelector
import ui.settings.classification.StateFieldGSelector
import ui.settings.classification.StateToTripleMapper
import ui.util.StateObserverScope

/**
 * Shared observer that wires state selectors to collectors; kind picks the screen, and owner and
 * payload are cast per kind, so a wrong pairing fails with ClassCastException.
 */
class StateObserver(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : Function1<StateObserverScope, Unit> {
    override fun invoke(it: StateObserverScope) {
        when (kind) {
            else -> {
                // For any other kind the roles swap: owner is the binding and payload is the
                // fragment.
                val binding = owner as ActionRowBinding
                val fragment = payload as ExperiencedRetailClassificationFragment
                it.observe(
                    it.mapState(StateFieldBSelector),
                    StateFieldBCollector(2, binding, fragment)
                )
                it.observe(
                    it.mapState(StateFieldDSelector),
                    ViewStateConsumer(7, binding)
                )
                it.observe(
                    it.mapState(StateFieldGSelector),
                    StateFieldGCollector(6, binding)
                )
                // The fragment goes first here, unlike the binding-first collectors above.
                it.observe(
                    it.mapState(StateToTripleMapper),
                    ScreenUpdateCollector(3, fragment, binding)
                )
                it.observe(
                    it.mapState(StateFieldASelector),
                    StateFieldACollector(4, fragment)
                )
            }
        }
    }
}
