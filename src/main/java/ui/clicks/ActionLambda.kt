/*
 * Implements a one-argument function whose body is picked by index. Index 2 resumes a captured
 * continuation with Unit. Index 3 passes a DocumentCategory to a fragment's view model. Index 4
 * and every other index return an edited copy of a state object. Each branch casts both prop and
 * screen, so a mismatched pairing throws ClassCastException.
 */
package ui.clicks

import solbeTec.PaTransferStep1State
import solbeTec.PaTransferStep1ViewModel
import app.dralator.DralaTorResultState
import app.dralator.DralaTorResultViewModel
import app.model.ContestSortOption
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Lambda bodies shared by several callers; [index] selects the body and [screen] holds its captured value.
 */
class ActionLambda(val index: Int, val screen: Any) : (Any?) -> Any? {
    override fun invoke(prop: Any?): Any? {
        return when (index) {
            2 -> {
                // The nullable cast lets a null cause through; the cause is never read, so the
                // continuation resumes either way.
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
                // Example: clientName "x" with an empty clientWalletName gives isNextEnabled =
                // false.
                prop.copy(isNextEnabled = screen.clientName.isNotEmpty() && screen.clientWalletName.isNotEmpty())
            }
            else -> {
                prop as DralaTorResultState
                screen as DralaTorResultViewModel
                prop.copy(sortedBy = ContestSortOption.OPTION_2_ASC, items = screen.displayedResults)
            }
        }
    }
}
