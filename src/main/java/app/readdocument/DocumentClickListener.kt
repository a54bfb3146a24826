/*
 * Handles clicks for several unrelated screens through one class. caseIndex, fixed at
 * construction, picks the branch, and target is cast to the type that branch expects. Most
 * branches forward the click to a view model as an action or call. The rest navigate or open a
 * link directly. Indexes 0 to 6 have their own branches, and every other value falls to the
 * ChangeLeverageFragment branch.
 */
package app.readdocument

import android.view.View
import app.ui.directions.DialogDirections
import dorritro.OutroAction
import com.bravenor.R
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.readdocument.ReadDocumentFragment
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1State
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import com.bravenor.ui.view.IbProgramView
import dashboard.account.AccountsFragment
import dashboard.account.NavigationEvent
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ui.util.navigateSafely
import ui.util.openUrl

// Click listener shared by several screens; caseIndex selects the action to run.
class DocumentClickListener(val caseIndex: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // A mismatched target for the chosen index throws ClassCastException on the first
                // click, not at construction.
                val fragment = target as ReadDocumentFragment
                val viewModel = fragment.viewModel
                // Nothing is sent while the view model holds no document, so a click before
                // loading finishes is ignored.
                viewModel.document?.let { document ->
                    viewModel.sendAction(ReadDocumentAction.AcceptDocument(document.id))
                }
            }
            1 -> {
                val fragment = target as BrisaRenFailureOutroFragment
                val viewModel = fragment.viewModel
                // The email action is only sent when wallet support contacts are present;
                // otherwise the click does nothing.
                viewModel.supportContactsContainer.wallet?.let { supportContacts ->
                    viewModel.sendAction(OutroAction.NavigateToEmailApp(supportContacts.supportEmail))
                }
            }
            2 -> {
                val fragment = target as DocumentOverviewFragment
                // The click is forwarded as is; the upload status logic lives in the view model.
                fragment.viewModel.sendUploadStatus()
            }
            3 -> {
                val fragment = target as AuthAppSetupFragment
                // Opens a fixed store page through the fragment's openUrl helper.
                fragment.openUrl("https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2")
            }
            4 -> {
                val fragment = target as LeadStep1Fragment
                val viewModel = fragment.viewModel
                val state = viewModel.stateFlow.value
                // The decision is read from the current stateFlow value at click time, not from a
                // value captured when the listener was created.
                if (state.isUsCitizen) {
                    viewModel.isUsCitizen = false
                    // The flag is cleared on the view model, and updateState is called afterwards
                    // so the new value reaches stateFlow. Calling them in the other order would
                    // publish the old flag.
                    viewModel.updateState()
                    viewModel.sendAction(LeadStep1Event.HideKeyboard)
                } else {
                    // When the user is not marked as a US citizen, the same button leads to login
                    // instead.
                    viewModel.sendAction(LeadStep1Event.NavigateToLogin)
                }
            }
            5 -> {
                val fragment = target as AccountsFragment
                // The click is forwarded as an AddDemoTradingAccount navigation event to the
                // accounts view model.
                fragment.accountViewModel.sendAction(NavigationEvent.AddDemoTradingAccount)
            }
            6 -> {
                val view1 = target as IbProgramView
                // The view finds its navigation controller from itself, and navigateSafely opens
                // an alert dialog with request code "rc_ib_program_info" and texts from the view's
                // context.
                view1.findNavController().navigateSafely(DialogDirections.alertDialog(
                    requestCode = "rc_ib_program_info",
                    title = view1.context.getString(R.string.rc_ib_program_info),
                    message = view1.context.getString(R.string.ib_program_info_link_dialog_message)
                ))
            }
            else -> {
                // Every caseIndex outside 0..6 lands here, so such a listener needs a
                // ChangeLeverageFragment as its target.
                val fragment = target as ChangeLeverageFragment
                fragment.findNavController().navigateUp()
            }
        }
    }
}
