/*
 * Wires outro state to the text pair binding inside a StateObserverScope and observes each flag as
 * its own mapped stream.
 */
package dorritro

import app.cybero.StateCollector
import app.ui.binding2.TextPairBinding
import com.bravenor.ui.register.brisaren.outro.BrisaRenSuccessOutroFragment
import ui.util.StateObserverScope

class OutroStateObserver(
    private val binding: TextPairBinding,
    private val fragment: BrisaRenSuccessOutroFragment
) : (StateObserverScope) -> Unit {

    override fun invoke(scope: StateObserverScope) = with(scope) {

        observe(mapState(IsStepViewVisibleProperty), StateCollector(binding))

        // Only this collector also takes the fragment, which it uses to resolve string resources.
        observe(mapState(IsVerificationExpeditedProperty), OutroStateCollector(binding, fragment))
    }
}
