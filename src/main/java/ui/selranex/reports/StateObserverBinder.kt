/*
 * A shared Function1 class for two unrelated jobs, chosen by caseIndex. Case 0 is the end date
 * counterpart of SelectedStartDateMapper: it formats the given ZonedDateTime into selectedEndDate
 * and refreshes both validity flags from the view model. Any other index treats the argument as a
 * StateObserverScope and registers six observers for the SelraNex fragment. Each observer maps the
 * state through one selector and hands the result to a consumer built from the same binding and
 * fragment. In both cases the meaning of first, second and the argument depends on caseIndex, and
 * a mismatched type throws ClassCastException.
 */
package ui.selranex.reports

import app.selranex.ui.VerificationStatusCollector
import app.selranex.ui.ViewStateBooleanListSelector
import app.selranex.ui.InProgressSelector
import app.selranex.ui.IbStateSelector
import app.selranex.ui.AccountStatusSelector
import app.selranex.ui.ViewStateOtherListSelector
import app.selranex.ui.ViewStateTripleSelector
import app.payment.details.PaymentStateCollector
import app.ui.binding2.FragmentSelraNexBinding
import app.settings.telrania.ViewStateCollector
import app.ui.listeners.StatusConsumer
import app.ui.listeners.ViewBindingConsumer
import app.ui.state.StateCollector
import ui.util.StateObserverScope
import com.bravenor.ui.selranex.SelraNexFragment
import java.time.ZonedDateTime

// Shared lambda body; caseIndex selects which block runs.
internal class StateObserverBinder(
    private val caseIndex: Int,
    private val first: Any,
    private val second: Any,
) : Function1<Any, Any> {
    override fun invoke(scope: Any): Any =
        when (caseIndex) {
            0 -> {
                val state = scope as IbReportsState
                val viewModel = first as IbReportsViewModel
                // The flags are read when the mapper runs, and the date is formatted through the
                // view model's formatDate extension.
                val hasValidEndDate = viewModel.isEndDateValid
                val hasValidStartDate = viewModel.isStartDateValid
                state.copy(
                    selectedEndDate = with(viewModel) { (second as ZonedDateTime).formatDate() },
                    isStartDateValid = hasValidStartDate,
                    isEndDateValid = hasValidEndDate,
                )
            }
            else -> {
                val stateObserverScope = scope as StateObserverScope
                val binding = first as FragmentSelraNexBinding
                val fragment = second as SelraNexFragment
                // Each consumer gets its own case number, which is passed as the first constructor
                // argument.
                stateObserverScope.observe(stateObserverScope.mapState(InProgressSelector), ViewBindingConsumer(3, binding))
                stateObserverScope.observe(stateObserverScope.mapState(ViewStateTripleSelector), PaymentStateCollector(1, fragment, binding))
                stateObserverScope.observe(stateObserverScope.mapState(ViewStateBooleanListSelector), StatusConsumer(4, fragment, binding))
                // ViewStateCollector takes the case number last, after fragment and
                // binding, unlike the other consumers here.
                stateObserverScope.observe(stateObserverScope.mapState(ViewStateOtherListSelector), ViewStateCollector(fragment, binding, 1))
                stateObserverScope.observe(stateObserverScope.mapState(IbStateSelector), StateCollector(5, fragment, binding))
                // VerificationStatusCollector takes binding before fragment and has no case
                // number.
                stateObserverScope.observe(stateObserverScope.mapState(AccountStatusSelector), VerificationStatusCollector(binding, fragment))
                // The observer branch returns Unit so that both branches satisfy the Any return
                // type.
                Unit
            }
        }
}
