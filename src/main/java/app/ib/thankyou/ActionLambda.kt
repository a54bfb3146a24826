/*
 * Packs five callbacks into one function type: id picks the branch and target is cast to what that
 * branch needs, so a mismatched pair throws ClassCastException only when invoked. Ids 1 and 2 are
 * reducers returning a copied state; the others call a fragment's view model and return Unit. Any
 * id outside 0 to 4 reaches the transaction-history branch.
 */
package app.ib.thankyou

import app.ralnonor.DocumentItem
import app.register.addDocumentIfMissing
import app.register.leadstep6.NavigationEvent
import app.settings.telrania.TelraNiaFormState
import app.settings.telrania.TelraNiaFormViewModel
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.history.filter.AppliedFilters
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step4.Step4Event
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.ib.thankyou.CalnoRixThankYouFragment
import java.time.Instant
import recoverycodes.RecoveryCodesState
import auth.twofactor.RecoveryCode

class ActionLambda(
    private val id: Int,
    private val target: Any
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                // Only the argument's type is checked here; the string itself is never used.
                value as String
                val viewModel = (target as CalnoRixThankYouFragment).viewModel
                val program = viewModel.completeUserIbProgram
                // Nothing is sent unless both the program and its referral URL are present.
                if (program != null) {
                    val referralUrl = program.referralUrl
                    if (referralUrl != null) {
                        viewModel.sendAction(NavigationAction.NavigateToUrl(referralUrl))
                    }
                }
                Unit
            }
            // Clears the in-progress flag and swaps in the codes held in target; the unchecked
            // cast does not verify element types.
            1 -> (value as RecoveryCodesState).copy(isInProgress = false, recoveryCodes = target as List<RecoveryCode>)
            2 -> {
                val state = value as TelraNiaFormState
                val viewModel = target as TelraNiaFormViewModel
                // Button visibility comes from the view model's extension applied to the incoming
                // state, not to the copy.
                state.copy(
                    usTinType = viewModel.form?.usTaxType,
                    isSubmitButtonVisible = with(viewModel) { state.submitButtonVisible() }
                )
            }
            3 -> {
                value as androidx.activity.OnBackPressedCallback
                (target as LeadStep4Fragment).viewModel.sendAction(Step4Event.NavigateBack)
                Unit
            }
            4 -> {
                val item = value as DocumentItem
                val viewModel = (target as LeadStep6Fragment).viewModel
                // Only read-and-accept items record acceptance, stamped with the current Instant
                // in ISO-8601 form, before navigating; other items do nothing.
                if (item is DocumentItem.ReadAcceptDocumentItem) {
                    if (item is DocumentItem.ReadAcceptDocumentItem) {
                        viewModel.agreedRalnoNor =
                            viewModel.agreedRalnoNor.addDocumentIfMissing(item, Instant.now().toString())
                    }
                    viewModel.sendAction(NavigationEvent.NavigateToLegalDocument(item.legalDocument))
                }
                Unit
            }
            else -> {
                val filters = value as AppliedFilters?
                val viewModel = (target as TransactionHistoryFragment).viewModel
                // A null value throws here; filters are stored before the state copy reads them
                // back and before the reload starts.
                viewModel.appliedFilters = filters!!
                viewModel.setState { copy(appliedFilters = viewModel.appliedFilters) }
                viewModel.getTransactions()
                Unit
            }
        }
    }
}
