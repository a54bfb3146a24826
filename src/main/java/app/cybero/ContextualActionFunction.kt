/*
 * Gathers several unrelated one-argument callbacks into one class. The kind value picks the
 * branch, and target supplies the object that branch works on. Kind 0 and the else branch return
 * an updated copy of the incoming state. Kinds 1, 2 and 4 act on a fragment or view model and
 * return Unit, and kind 6 returns a Boolean. Both p1 and target are cast to the types the chosen
 * branch expects, so a mismatched pair throws ClassCastException.
 */
package app.cybero

import app.dralator.DralaTorResultState
import app.dralator.DralaTorResultViewModel
import app.login.ContentCollector
import app.model.ContestSortOption
import com.bravenor.ui.nationality.NationalityFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import documents.DocumentItem
import kotlin.jvm.internal.Lambda
import nationality.NationalityItemsSelector
import register.lead.step3.LeadStep3ViewModelStateUpdater
import ui.util.StateObserverScope

class ContextualActionFunction(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any kind other than 0, 1, 2, 4 or 6, for example 3 or 5, falls through to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Ends the progress state and stores target, a String, as the referral URL.
            val state = p1 as CybeRoState
            state.copy(
                isInProgress = false,
                referralUrl = target as String,
            )
        }
        1 -> {
            val item = p1 as DocumentItem
            (target as DocumentOverviewFragment).viewModel.clearItemFile(item)
            Unit
        }
        2 -> {
            val scope = p1 as StateObserverScope
            // Watches the nationality items mapped from the state and hands each value to a
            // collector bound to the fragment in target.
            scope.observe(
                flow = scope.mapState(NationalityItemsSelector),
                block = ContentCollector(1, target as NationalityFragment),
            )
            Unit
        }
        4 -> {
            // When the flag is true, regex validation is turned off and addressLine2 is cleared.
            // When it is false, validation is turned on and the address is kept.
            val params = p1 as Boolean
            val viewModel = (target as LeadStep3Fragment).stepViewModel
            viewModel.regexValidationEnabled = !params
            if (params) {
                viewModel.addressLine2 = null
            }
            // Runs after both fields change, so the updater is built from the view model as
            // already modified.
            viewModel.setState(
                LeadStep3ViewModelStateUpdater(viewModel, params),
            )
            Unit
        }
        6 -> {
            val items = p1 as MutableList<Any>
            // Target is called to produce the value. A null result returns false and leaves the
            // list untouched; otherwise the value is appended and true is returned.
            val displayValue = (target as () -> Float?)() ?: return false
            items.add(displayValue)
            return true
        }
        else -> {
            val state = p1 as DralaTorResultState
            val results = (target as DralaTorResultViewModel).displayedResults
            // Shows the view model's displayed results, marked as sorted ascending by OPTION_1.
            state.copy(
                sortedBy = ContestSortOption.OPTION_1_ASC,
                items = results,
            )
        }
    }
}
