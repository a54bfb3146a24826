/*
 * Wires the upload fragment's state to its views. For arity 0 it maps the state through three
 * selectors and attaches observers that share one binding; any other arity registers nothing.
 */
package kyc.upload.actions

import app.ui.binding2.ProgressPairBinding
import ui.util.StateObserverScope
import com.bravenor.ui.misalio.upload.KycUploadFragment
import texts.TextObservers
import app.ui.forms.StateBinder

// Registers the state observers of one of several screens; [arity] selects the screen.
class StateObserverLambda(
    val arity: Int,
    val field0: Any,
    val field1: Any,
) : Function1<StateObserverScope, Unit> {

    override fun invoke(obs: StateObserverScope) {
        when (arity) {
            0 -> {
                // The fields are untyped and cast on use, so a wrong type throws
                // ClassCastException.
                val binding = field0 as ProgressPairBinding
                obs.observe(obs.mapState(TripleSelector), TextObservers(1, binding))
                obs.observe(obs.mapState(PairSelector), UploadStateCollector(field1 as KycUploadFragment, binding))
                obs.observe(obs.mapState(DocumentSelector), StateBinder(1, binding))
            }
        }
    }
}
