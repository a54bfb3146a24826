package app.ui.forms

import ui.util.StateObserverScope
import app.ui.binding2.FilterFormBinding
import app.ui.listeners.StateCollector
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

/**
 * Type 0 of ObserverRegistration (the CybeRo filter screen), moved here unchanged: nothing
 * constructs this type and it names an observer class (ItemCountObserver), state fields and a
 * StateCollector form of another version of that screen that the tree lacks, so this file stays
 * out of the build.
 */
internal class ObserverRegistrationLeftOut(
    private val type: Int,
    private val receiver1: Any?,
    private val receiver: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val `$this$onShown` = p1 as StateObserverScope
                val fragment = receiver1 as CybeRoFilterFragment
                val binding = receiver as FilterFormBinding

                // The filter screen subscribes four mapped state slices, each bound with the same
                // fragment and binding.
                `$this$onShown`.observe(
                    `$this$onShown`.mapState { it.mainTabSelectedIndex },
                    app.ui.forms.ItemCountObserver(
                        type = 0,
                        receiver1 = fragment,
                        receiver = binding
                    )
                )
                `$this$onShown`.observe(
                    `$this$onShown`.mapState { it.doneState },
                    StateBinder(
                        type = 0,
                        receiver = binding
                    )
                )
                // This collector gets the first-range Triple.
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(app.ui.forms.FieldTripleMapperOne),
                    StateCollector(
                        type = 1,
                        receiver1 = fragment,
                        receiver = binding
                    )
                )
                // FilterStateObserver type 0 reads the Triple as visibility, min, max, in
                // FieldTripleMapperTwo order.
                `$this$onShown`.observe(
                    `$this$onShown`.mapState(app.ui.forms.FieldTripleMapperTwo),
                    FilterStateObserver(
                        type = 0,
                        receiver1 = fragment,
                        receiver = binding
                    )
                )
            }
        }
    }
}
