/*
 * Turns each IntroAction from the intro view model into an effect on the fragment. The effect is
 * an error snackbar whose action refetches the questions, a cancel confirmation dialog, or one of
 * three navigations. Every navigation goes through navigateWhenResumed. The when is exhaustive
 * over the sealed class, so adding an action type stops compilation until a branch is added here.
 */
package app.ui.register

import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import ui.util.showErrorSnackbarWithAction
import ui.util.navigateWhenResumed
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroDirections
import app.ui.directions.DialogDirections

class IntroActionHandler(private val fragment: BrisaRenIntroFragment) : (IntroAction) -> Unit {

    override fun invoke(action: IntroAction) {
        val introFragment = fragment
        when (action) {
            is IntroAction.ShowError ->
                introFragment.showErrorSnackbarWithAction(action.e) {
                    // Retrying refetches the questions, the same call the action button makes in
                    // the ERROR state.
                    introFragment.viewModel.fetchBrisaRenQuestions()
                }
            is IntroAction.ShowCancelFlowDialog -> {
                val title = introFragment.getString(2131952998)
                // Only the dialog title is resolved here; the other dialog arguments are passed as
                // literals.
                introFragment.navigateWhenResumed(
                    DialogDirections.alertDialog("10", title, null, null, 2131952216, 2131952215, true, null)
                )
            }
            is IntroAction.NavigateToNextStep -> {
                val brisaRen = action.brisaRen
                // The brisaRenFlow argument is passed on so the next step knows which flow it runs
                // in.
                val value = introFragment.navArgs
                introFragment.navigateWhenResumed(
                    BrisaRenIntroDirections.NextDirections(brisaRen, value.brisaRenFlow, null, null, null, null)
                )
            }
            is IntroAction.NavigateBackToLogin -> {
                introFragment.navigateWhenResumed(
                    BrisaRenIntroDirections.createDefault()
                )
            }
            is IntroAction.NavigateBackToDashboard -> {
                introFragment.navigateWhenResumed(
                    DialogDirections.Dashboard(navigateToAccounts = false)
                )
            }
        }
    }
}
