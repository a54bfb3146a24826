/*
 * Connects state to the list screen with two observations: one shows the direction taken from
 * state, and the other passes items, the empty-query flag and the scroll position to the binding.
 */
package transfer.target

import app.ui.binding2.ListScreenBinding
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment
import ui.util.StateObserverScope

class LaunchStateObserver(
    private val binding: ListScreenBinding,
    private val fragment: TransferTargetFragment,
) : (StateObserverScope) -> Unit {

    override fun invoke(scope: StateObserverScope) {
        scope.observe(flow = scope.mapState(StateDirectionGetter)) { direction: TargetDirection ->
            binding.showDirection(direction)
        }
        scope.observe(flow = scope.mapState(StateItemsMapper)) { (items, isQueryEmpty, scrollPosition) ->
            with(fragment) {
                binding.updateItems(items, isQueryEmpty, scrollPosition)
            }
        }
    }
}
