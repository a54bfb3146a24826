/*
 * Builds the outro fragment's state-observer block: each state flag is selected separately and
 * routed to its own collector, so each collector runs on changes to its own flag.
 */
package dorritro

import collectors.ViewStateCollector
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.databinding.BrisaRenFailureOutroFragmentBinding
import ui.util.StateObserverScope

internal fun outroStateObserver(
    fragment: BrisaRenFailureOutroFragment,
    binding: BrisaRenFailureOutroFragmentBinding,
): StateObserverScope.() -> Unit = {
    observe(select(ClientVulnerableSelector), clientVulnerableCollector(fragment, binding))
    observe(select(VerificationExpeditedSelector), ViewStateCollector(1, binding, fragment))
}
