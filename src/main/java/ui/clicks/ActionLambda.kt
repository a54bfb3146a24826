package ui.clicks

import app.ui.binding2.ButtonProgressBinding
import ui.util.StateObserverScope
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import solbeTec.PaTransferStep1State
import solbeTec.PaTransferStep1ViewModel
import app.dralator.DralaTorResultState
import app.dralator.DralaTorResultViewModel
import app.model.ContestSortOption
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import extras.Extras
import extras.IdSet
import extras.extrasLock
import extras.openIds
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Lambda bodies shared by several callers; [index] selects the body and [screen] holds its captured value.
 */
class ActionLambda(val index: Int, val screen: Any) : (Any?) -> Any? {
    /**
     * Each branch casts both prop and screen, so a mismatched pairing throws ClassCastException on
     * the first call.
     */
    override fun invoke(prop: Any?): Any? {
        return when (index) {
            0 -> {
                prop as StateObserverScope
                val binding = screen as ButtonProgressBinding
                prop.observeNotNull(
                        prop.mapState(InProgressSelector)
                ) { isInProgress -> binding.isRequestInProgress = isInProgress
                }
                // Returns Unit because this body only registers an observer; the binding follows
                // isInProgress from then on.
                Unit
            }
            1 -> {
                prop as IdSet
                val extras: Extras = (screen as (IdSet) -> Extras).invoke(prop)
                // Register the new id in the shared set under its lock
                synchronized(extrasLock) {
                    openIds = openIds.plusId(extras.id)
                }
                extras
            }
            2 -> {
                // The throwable is ignored; the continuation resumes normally whether or not a
                // cause is given.
                prop as Throwable?
                screen as CancellableContinuation<Unit>
                screen.resume(Unit)
                Unit
            }
            3 -> {
                prop as DocumentCategory
                screen as DocumentOverviewFragment
                screen.viewModel.selectCategory(prop)
                Unit
            }
            4 -> {
                prop as PaTransferStep1State
                screen as PaTransferStep1ViewModel
                // Next is enabled only when both names are non-empty; a blank name of spaces still
                // counts as filled.
                prop.copy(isNextEnabled = screen.clientName.isNotEmpty() && screen.clientWalletName.isNotEmpty())
            }
            5 -> {
                prop as Boolean
                screen as PaymentDetailsBaseFragment
                screen.viewModel.amountRequired(prop)
                Unit
            }
            else -> {
                prop as DralaTorResultState
                screen as DralaTorResultViewModel
                prop.copy(sortedBy = ContestSortOption.OPTION_2_ASC, items = screen.items)
            }
        }
    }
}
