/*
 * Turns each NciFailAction into navigation from the held NciFailFragment through its
 * NavController. Most branches call navigateSafely with a destination built from the action's data
 * and the fragment's navigation args. NavigateBack pops the back stack instead.
 */
package app.ui.nci

import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.register.document.nci.fail.FailNavArgs
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import util.getRiskWarningMessageRes
import ui.util.navigateSafely

class NciActionHandler(
    val target: NciFailFragment,
) : (NciFailAction) -> Unit {
    override fun invoke(action: NciFailAction) {
        when (action) {
            is NciFailAction.NavigateToNci -> {
                // Step counts are carried over unchanged from this screen's args, while the
                // priority and history lists are converted to arrays for the navigation arguments.
                target.findNavController().navigateSafely(
                    FailNavArgs.Nci(
                        target.args.totalSteps,
                        target.args.currentStep,
                        action.priorities.toTypedArray(),
                        action.history.toTypedArray(),
                        action.legalEntity,
                    )
                )
            }

            is NciFailAction.NavigateToRiskWarning -> {
                // The message resource is picked by the legal entity in the args and formatted
                // with the risk warning carried in the action.
                target.findNavController().navigateSafely(
                    DialogDirections.alertDialog(
                        "10",
                        target.getString(R.string.risk_warning_sent_title),
                        target.getString(
                            getRiskWarningMessageRes(target.args.legalEntity),
                            action.riskWarning,
                        ),
                        null,
                        android.R.string.ok,
                        0,
                        true,
                        null,
                    )
                )
            }

            is NciFailAction.NavigateBack -> target.findNavController().popBackStack()
            is NciFailAction.NavigateToLogin -> target.findNavController().navigateSafely(DialogDirections.Login(email = ""))
            is NciFailAction.NavigateToLiveChat -> {
                // The last argument tells live chat which screen the user is on, with the current
                // step number filled in by String.format.
                target.findNavController().navigateSafely(
                    DialogDirections.liveChat(
                        action.visitorName,
                        action.visitorEmail,
                        action.groupId,
                        String.format("Screen=Sign Up - Part 3/3 Step %d", target.args.currentStep),
                    )
                )
            }
        }
    }
}
