/*
 * Routes a view click to one of several screen handlers, picked by an integer type fixed at
 * construction, with target as the object that handler acts on. Each branch casts target to the
 * class its type expects and mostly forwards to that screen's view model: it resets filters, sends
 * an action, launches a coroutine, or posts a back-stack result and dismisses a dialog. A null or
 * mismatched target makes the cast throw when the click happens, not when the listener is built.
 */
package app.jalnonor.filter

import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.viewModelScope
import app.notification.list.NotificationListFragment
import app.settings.tab.ProfileFragment
import app.settings.tab.ResetLoadingState
import app.settings.tab.SettingsAction
import classification.adapter.RadioAnswerViewHolder
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.payment.view.PaymentProviderView
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step4.Step4Event
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsLearnMoreDialog
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment
import kyc.upload.actions.uploadBrisaRenResult
import androidx.navigation.fragment.NavHostFragment
import ui.util.setBackStackResult

/**
 * One instance serves one button: type picks the branch, and target must be of the class that
 * branch casts to.
 */
class ActionClickListener(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is not read; only type decides the branch.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewModel = (target as JalnoNorFilterFragment).viewModel
                // Replaces the applied filters with a new default AppliedFilters, and the three
                // sync calls and the count update run only after this replacement.
                viewModel.appliedFilters = AppliedFilters()
                viewModel.syncAccountSelection()
                viewModel.syncCountrySelection()
                viewModel.syncDateTypeSelection()
                viewModel.updateFilterCount()
            }
            // Passes true, while type 2 of DialogClickListener calls the same method with false.
            1 -> (target as MisaLioFragment).viewModel.showProofOfAddress(true)
            2 -> {
                val viewModel = (target as KycUploadFragment).viewModel
                // The upload is launched in viewModelScope, so onClick returns without waiting and
                // the upload is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.uploadBrisaRenResult() }
            }
            3 -> (target as TwoFactorAuthSettingsLearnMoreDialog).dismiss()
            4 -> (target as NotificationListFragment).notificationAdapter.refresh()
            5 -> (target as IxraVexFragment).viewModel.sendAction(MenuAction.ShowInfoMessage)
            6 -> (target as LeadStep4Fragment).viewModel.sendAction(Step4Event.ButtonClicked)
            // No branch handles 7, so type 7 and every type above 10 reach the PaymentProviderView
            // branch, which calls onRegulatorClickListener only if it is set.
            8 -> {
                val viewModel = (target as ProfileFragment).viewModel
                // When no languages are loaded, the loading state is reset and a generic error is
                // shown instead of navigating with an empty list.
                if (viewModel.languages.isEmpty()) {
                    viewModel.setState(ResetLoadingState)
                    viewModel.sendAction(SettingsAction.ShowError(Exception()))
                } else {
                    viewModel.sendAction(SettingsAction.NavigateToChangeCommunicationLanguage(viewModel.languages))
                }
            }
            9 -> {
                val holder = target as RadioAnswerViewHolder
                holder.selectRadio(holder.binding.firstRadio)
            }
            10 -> {
                val dialog = target as MultiActionSheetDialog
                val navController = NavHostFragment.findNavController(dialog)
                // The SecondButtonClicked result, carrying the dialog's resultArgument, is stored
                // under its requestCode before the dialog is dismissed.
                navController.setBackStackResult(
                    dialog.args.requestCode,
                    MultiActionSheetDialog.MultiActionResult.SecondButtonClicked(dialog.args.resultArgument)
                )
                dialog.dismiss()
            }
            else -> (target as PaymentProviderView).onRegulatorClickListener?.invoke()
        }
    }
}
