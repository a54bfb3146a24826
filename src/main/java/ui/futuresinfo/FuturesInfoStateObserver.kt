/*
 * Binds screen state to views: mapState narrows the state to the ETD flag with
 * EtdActivatedSelector, and observe passes each value to a UiStateConsumer that holds the fragment
 * and binding.
 */
package ui.futuresinfo

import app.ui.binding.UiStateConsumer
import com.bravenor.ui.register.futures.FuturesInfoFragment
import com.bravenor.databinding.FragmentFuturesInfoBinding
import ui.util.StateObserverScope

class FuturesInfoStateObserver(
    private val fragment: FuturesInfoFragment,
    private val binding: FragmentFuturesInfoBinding,
) : (StateObserverScope) -> Unit {

    override fun invoke(scope: StateObserverScope) {
        scope.observe(
            scope.mapState(EtdActivatedSelector),
            UiStateConsumer(3, fragment, binding),
        )
    }
}
