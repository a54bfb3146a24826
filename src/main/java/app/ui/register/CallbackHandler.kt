/*
 * Routes one callback object to several unrelated screens. type picks a branch, target is cast to
 * the fragment, adapter or lambda that branch expects, and p1 is cast to that callback's argument.
 * Every branch returns Unit except type 7, which returns a new ClassificationState, so only that
 * type's result is meaningful. A type paired with the wrong target fails with ClassCastException
 * when invoked, not when constructed.
 */
package app.ui.register

import androidx.navigation.fragment.NavHostFragment
import dashboard.account.AccountsFragment
import dashboard.carousel.CarouselItem
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import ui.settings.classification.ClassificationState
import com.bravenor.ui.settings.classification.ClassificationViewModel
import app.register.lead.UpdateUiStateLambda
import app.ui.form.FormFieldAdapter
import app.dashboard.viewmodel.DashboardAction
import com.bravenor.ui.payment.transfer.target.adapter.TransferTargetAdapter
import kotlin.Unit

/**
 * Types 0 to 7 each have their own branch; any other value is treated as a transfer-target
 * selection.
 */
class CallbackHandler(private val type: Int, private val target: Any) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val vm = (target as BrisaRenIntroFragment).viewModel
                // On the retake flow, back goes straight to the dashboard; every other flow asks
                // the user to confirm cancelling first.
                if (vm.brisaRenFlow == BrisaRenFlow.RETAKE_FAILED_BRISAREN) {
                    vm.sendAction(IntroAction.NavigateBackToDashboard)
                } else {
                    vm.sendAction(IntroAction.ShowCancelFlowDialog)
                }
                return Unit
            }
            1 -> {
                val nciFragment = target as NciFailFragment
                NavHostFragment.findNavController(nciFragment).navigateUp()
                return Unit
            }
            2 -> {
                // p1 means "TIN not available", so true sets isTinAvailable to false and clears
                // the referral code before the UI state and the continue check are refreshed.
                val tinNotAvailable = p1 as Boolean
                val viewModel = (target as LeadStep4Fragment).viewModel
                viewModel.isTinAvailable = !tinNotAvailable
                if (tinNotAvailable) {
                    viewModel.referralCodeInput = null
                }
                viewModel.setState(UpdateUiStateLambda(viewModel, tinNotAvailable))
                viewModel.refreshCanContinue()
                return Unit
            }
            3 -> {
                val s = p1 as String
                (target as (String) -> Unit).invoke(s)
                return Unit
            }
            4 -> {
                val item = p1 as CarouselItem
                val viewModel = (target as DashboardFragment).viewModel
                if (item is CarouselItem.NotificationItem) {
                    viewModel.sendAction(DashboardAction.NavigateToNotification(item.value))
                }
                return Unit
            }
            5 -> {
                val action = p1 as DashboardAction
                if (action is DashboardAction.RefreshAccountsPage) {
                    (target as AccountsFragment).accountViewModel.reloadAccounts()
                }
                return Unit
            }
            6 -> {
                val intValue = (p1 as Number).toInt()
                (target as FormFieldAdapter).onSelectClicked.invoke(intValue)
                return Unit
            }
            // Acts as a state reducer: it returns a copy of the incoming state with questions
            // replaced by the view model's current items.
            7 -> return (p1 as ClassificationState).copy(questions = (target as ClassificationViewModel).items)
            else -> {
                val item = p1 as TransferTargetItem
                val listener = (target as TransferTargetAdapter).onItemSelected
                // A null onItemSelected makes the selection a no-op.
                if (listener != null) {
                    listener.invoke(item)
                }
                return Unit
            }
        }
    }
}
