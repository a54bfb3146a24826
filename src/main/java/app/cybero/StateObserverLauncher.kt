/*
 * Runs as a block on a StateObserverScope and, for kind 0, wires six collectors to projections of
 * CybeRoState. Each observe pairs a selector passed to mapState with a kind-0 collector that
 * writes into the same IbProgramBinding. Only ListStateObserver also receives the fragment, which
 * it needs to format strings. Other kinds subscribe nothing.
 */
package app.cybero

import app.ui.binding2.IbProgramBinding
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import ui.util.StateObserverScope

class StateObserverLauncher(val kind: Int, val target: Any, val context: Any) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val b = target as IbProgramBinding
                val fragment = context as CybeRoFragment
                (o as StateObserverScope).let { scope ->
                    scope.observe(scope.mapState(StateSelectorA), ViewStateBinder(0, b))
                    scope.observe(scope.mapState(TripleSelector), ListStateObserver(0, fragment, b))
                    scope.observe(scope.mapState(StateSelectorE), SelectionStateObserver(0, b))
                    scope.observe(scope.mapState(StateSelectorG), IbProgramObserver(0, b))
                    scope.observe(scope.mapState(StateSelectorH), StateCollector(0, b))
                    scope.observe(scope.mapState(ViewStateSelector), UiStateObserver(0, b))
                }
            }
        }
    }
}
