/*
 * Turns each one-off NCI action into an effect on the number fragment: a live-chat or alert
 * dialog, an error snackbar, a fragment result followed by navigation to document creation, or
 * navigation to the fail screen. Each navigation goes through navigateWhenResumed. The step
 * counters, legal entity and priority data come from the fragment's navigation args.
 */
package app.register.nci

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.nci.NciFragmentDirections
import com.bravenor.ui.register.document.nci.NciNumberFragment
import com.bravenor.ui.register.document.nci.NciNavArgs
import util.getRiskWarningMessageRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

/**
 * Handles one-off actions emitted by [NciViewModel].
 */
internal class NciActionHandler(
    private val fragment: NciNumberFragment
) : (NciDescriptionAction) -> Unit {
    override fun invoke(action: NciDescriptionAction) {
        // The when covers every action type, but NavigateToNciNumber and NavigateBack produce
        // nothing in this handler.
        when (action) {
            is NciDescriptionAction.NavigateToLiveChat -> {
                // The current step is placed into the location text. For currentStep 2, it reads
                // "Screen=Sign Up - Part 3/3 Step 2".
                val location = "Screen=Sign Up - Part 3/3 Step %d".format(fragment.args.currentStep)
                fragment.navigateWhenResumed(
                    DialogDirections.liveChat(
                        action.visitorName, action.visitorEmail, action.groupId,
                        location
                    )
                )
            }

            is NciDescriptionAction.NavigateToRiskWarning -> {
                val title = fragment.getString(R.string.title_trading_risk_warning)
                // The message resource is chosen by the legal entity in the args, and the action's
                // risk-warning value is passed as the format argument.
                val message = fragment.getString(
                    getRiskWarningMessageRes(fragment.args.legalEntity),
                    action.riskWarning
                )
                // The alert has a single OK button and uses the request code "10".
                fragment.navigateWhenResumed(
                    DialogDirections
                        .alertDialog(
                            requestCode = "10",
                            title = title,
                            message = message,
                            primaryButtonRes = android.R.string.ok
                        )
                )
            }

            is NciDescriptionAction.ShowError ->
                fragment.showErrorSnackbar(action.e)

            is NciDescriptionAction.NavigateToDocumentCreate -> {
                // The chosen item is published under "rq_key_nci_change" before navigating away. A
                // listener must use the same request key and read "key_nci_change" to receive it.
                fragment.setFragmentResult(
                    "rq_key_nci_change", bundleOf(
                        "key_nci_change" to action.item
                    )
                )
                with(fragment.args) {
                    // Document creation receives the same step counters, the identification
                    // category, the item's document type, and the country id and name of the
                    // current priority.
                    fragment.navigateWhenResumed(
                        NciFragmentDirections
                            .toDocumentCreate(
                                totalSteps, currentStep,
                                DocumentCategory.IDENTIFICATION, action.item.documentType,
                                currentPriority.countryId, currentPriority.countryName
                            )
                    )
                }
            }

            is NciDescriptionAction.NavigateToNciNumber -> Unit
            is NciDescriptionAction.NavigateBack -> Unit
            is NciDescriptionAction.NavigateToNciFail -> with(fragment.args) {
                // The failed entry is appended to history, so the fail screen receives a history
                // that is one entry longer than this step's.
                fragment.navigateWhenResumed(
                    NciNavArgs.NciFail(totalSteps, currentStep, priorities, history + action.failed, legalEntity)
                )
            }
        }
    }
}
