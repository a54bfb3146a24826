/*
 * Routes a click to one of nine screen-specific handlers chosen by the integer type, casting the
 * held fragment to the class that branch expects and then acting through that fragment's view
 * model, navigation arguments or navigation helper. Whoever builds the listener must pair the type
 * with the right fragment: a branch given any other fragment class fails with ClassCastException
 * when clicked. Codes 0 through 7 each name one screen, and every other value is handled as the
 * history filter screen. The listener keeps no state of its own, so each click reads the current
 * view model and argument values afresh.
 */
package app.register.nci

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import account.addaccount.coroutines.validateTradingAccount
import com.bravenor.R
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.notification.center.NotificationCenterFragment
import com.bravenor.ui.payment.paymentagentconfirm.ConfirmationEffect
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment
import com.bravenor.ui.register.document.nci.NciNumberFragment
import com.bravenor.ui.register.document.nci.NciNumberFragmentDirections
import com.bravenor.ui.register.lead.step3.LeadStep3Directions
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import kotlinx.coroutines.launch
import notificationcenter.NotificationCenterAction
import ui.settings.classification.ClassificationAction
import ui.util.navigateWhenResumed

class FragmentClickListener(
    val type: Int,
    val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            7 -> {
                val classificationFragment = fragment as ClassificationFragment
                val viewModel = classificationFragment.viewModel
                // A missing user or legal entity ends the click silently, so no email action is
                // sent until both are present.
                val user = viewModel.user ?: return
                val legalEntity = user.legalEntity ?: return
                viewModel.sendAction(
                    ClassificationAction.NavigateToEmailApp(
                        address = legalEntity.complianceEmail
                    )
                )
            }
            6 -> {
                (fragment as SettingsListFragment)
                    .navigateWhenResumed(directions = ActionOnlyNavDirections(R.id.main_nav))
            }
            5 -> {
                (fragment as AddAccountFragment).viewModel.run {
                    // The progress flag is set synchronously before the coroutine starts, so the
                    // screen can show progress at once; the launched validation runs in
                    // viewModelScope and is cancelled if the view model is cleared.
                    setState { copy(isInProgress = true) }
                    viewModelScope.launch {
                        validateTradingAccount()
                    }
                }
            }
            4 -> {
                val viewModel = (fragment as PaymentAgentConfirmationFragment).viewModel
                viewModel.sendAction(ConfirmationEffect.NavigateBackToProviderSelection)
            }
            // Opens an info dialog under request code dialog_rc_info with a single OK button.
            3 -> {
                (fragment as LeadStep3Fragment).navigateWhenResumed(
                    directions = LeadStep3Directions.Companion.newSimpleDialog(
                        requestCode = "dialog_rc_info",
                        title = fragment.getString(R.string.Info_registration_certificate_Popup_Body),
                        primaryButtonRes = R.string.Default_Button_Ok
                    )
                )
            }
            2 -> {
                (fragment as TelraNiaFormFragment).viewModel.onSubmitClick()
            }
            1 -> {
                val notificationCenterFragment = fragment as NotificationCenterFragment
                notificationCenterFragment.let {
                    val viewModel = it.viewModel
                    val user = viewModel.user
                    // With no user yet the click does nothing; otherwise the user's legal entity
                    // is passed as is to the dashboard action.
                    if (user != null) {
                        viewModel.sendAction(
                            NotificationCenterAction.NavigateToDashboard(
                                user.legalEntity
                            )
                        )
                    }
                }
            }
            0 -> {
                val nciNumberFragment = fragment as NciNumberFragment
                val priority = nciNumberFragment.args.currentPriority
                // Records the priority currently shown as an inactive entry in the history carried
                // forward.
                val nci = NciHistory.Inactive(
                    reason = "",
                    priorityId = priority.id,
                    countryId = priority.countryId,
                    countryName = priority.countryName
                )
                // The next NCI screen gets the same steps, priorities and legal entity plus a
                // history with one more entry; Array.plus returns a new array, so this screen's
                // args keep their history, and a history of two entries becomes three with this
                // priority last.
                nciNumberFragment.navigateWhenResumed(
                    directions = NciNumberFragmentDirections.newNciScreen(
                        totalSteps = nciNumberFragment.args.totalSteps,
                        currentStep = nciNumberFragment.args.currentStep,
                        priorities = nciNumberFragment.args.priorities,
                        history = nciNumberFragment.args.history + nci,
                        legalEntity = nciNumberFragment.args.legalEntity
                    )
                )
            }
            else -> {
                // Reached for every type outside 0 to 7; the currently applied filters travel back
                // as the navigation result.
                val history = (fragment as HistoryFilterFragment).viewModel
                history.sendAction(
                    HistoryFilterAction.NavigateBack(
                        result = history.appliedFilters
                    )
                )
            }
        }
    }
}
