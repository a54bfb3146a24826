/*
 * Turns each NCI description action into a navigation, a snackbar or nothing, reading the
 * fragment's navigation arguments at the moment the action arrives. Because it implements the
 * function type, an instance can be passed wherever a handler from action to Unit is expected.
 * Document creation and NCI failure are accepted and ignored.
 */
package app.register.nci

import com.bravenor.R
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.ui.register.document.nci.NciDescriptionFragment
import com.bravenor.ui.register.document.nci.NciDescriptionFragmentDirections
import ui.util.navigateWhenResumed
import util.getRiskWarningMessageRes
import ui.util.showErrorSnackbar

class NciDescriptionActionHandler(
    val fragment: NciDescriptionFragment
) : (NciDescriptionAction) -> Unit {

    override fun invoke(action: NciDescriptionAction) {
        when (action) {
            is NciDescriptionAction.NavigateToNciNumber -> {
                // The NCI number screen gets this screen's history, so it asks for the priority
                // shown here rather than starting over.
                fragment.navigateWhenResumed(
                    directions = NciDescriptionFragmentDirections.newNciNumberScreen(
                        totalSteps = fragment.args.totalSteps,
                        currentStep = fragment.args.currentStep,
                        priorities = fragment.args.priorities,
                        history = fragment.args.history,
                        legalEntity = fragment.args.legalEntity
                    )
                )
            }

            is NciDescriptionAction.NavigateToLiveChat -> {
                // The screen label carries the current step, so with currentStep 2 it reads
                // Screen=Sign Up - Part 3/3 Step 2.
                fragment.navigateWhenResumed(
                    directions = NciDescriptionFragmentDirections.newLiveChat(
                        visitorName = action.visitorName,
                        visitorEmail = action.visitorEmail,
                        groupId = action.groupId,
                        screen = "Screen=Sign Up - Part 3/3 Step %d".format(fragment.args.currentStep)
                    )
                )
            }

            is NciDescriptionAction.NavigateToRiskWarning -> {
                // The message resource is chosen by legal entity and receives the action's risk
                // warning text as its format argument; the dialog uses request code 10 and the
                // platform OK label.
                fragment.navigateWhenResumed(
                    directions = NciDescriptionFragmentDirections.newAlertDialog(
                        "10",
                        fragment.getString(R.string.risk_warning_popup_title),
                        fragment.getString(
                            getRiskWarningMessageRes(fragment.args.legalEntity),
                            action.riskWarning
                        ),
                        null,
                        android.R.string.ok,
                        0,
                        true,
                        null
                    )
                )
            }

            is NciDescriptionAction.ShowError -> {
                // The error is only shown, not rethrown, so the screen stays where it is.
                fragment.showErrorSnackbar(action.e)
            }

            is NciDescriptionAction.NavigateToDocumentCreate -> {}
            is NciDescriptionAction.NavigateBack -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            is NciDescriptionAction.NavigateToNciFail -> Unit
        }
    }
}
