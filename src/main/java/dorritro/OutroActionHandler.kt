/*
 * Turns outro actions into navigation from the fragment, each deferred through
 * navigateWhenResumed: a cancel dialog, settings or dashboard, the documents intro, or the
 * document outro carrying the expedited flag.
 */
package dorritro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.register.brisaren.outro.DorriTroDirections
import com.bravenor.ui.register.brisaren.outro.BrisaRenSuccessOutroFragment
import ui.util.hasDestination
import ui.util.navigateWhenResumed

class OutroActionHandler(val fragment: BrisaRenSuccessOutroFragment) :
    (BrisaRenSuccessOutroAction) -> Unit {

    override fun invoke(action: BrisaRenSuccessOutroAction) {
        when (action) {
            // The screen's own events are handled by the fragment.
            is BrisaRenSuccessOutroViewModel.Action -> Unit
            is BrisaRenSuccessOutroAction.ShowCancelFlowDialog -> {
                // "10" is the request code the result listener reacts to by leaving the flow
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        requestCode = "10",
                        title = fragment.getString(R.string.cancel_flow_dialog_message),
                        message = null,
                        primaryButtonRes = R.string.okay,
                        secondaryButtonRes = R.string.cancel,
                        isDismissible = true
                    )
                )
            }
            // The view model sends this only after logoutUseCase finishes, whether the primary
            // button or the confirmed cancel dialog started the exit.
            BrisaRenSuccessOutroAction.NavigateBack -> {
                // Goes to settings when hasDestination reports settingsNavigation in the current
                // nav graph, and otherwise to the dashboard.
                if (fragment.findNavController().hasDestination(R.id.settingsNavigation))
                    fragment.navigateWhenResumed(DialogDirections.Settings())
                else
                    fragment.navigateWhenResumed(DialogDirections.Dashboard())
            }
            // Opens the documents intro graph by id, and ActionOnlyNavDirections passes no
            // arguments.
            BrisaRenSuccessOutroAction.NavigateToDocumentIntro ->
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.ap_test_documents_intro_nav))
            is BrisaRenSuccessOutroAction.NavigateToDocumentOutro -> {
                // The flag is the value the view model read from stateFlow when close was clicked,
                // so the document outro gets the state from that moment.
                val direction =
                    DorriTroDirections.Outro(
                        action.isVerificationExpedited
                    )
                fragment.navigateWhenResumed(direction)
            }
        }
    }


}
