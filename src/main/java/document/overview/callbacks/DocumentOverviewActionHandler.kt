/*
 * Maps each NavigationCommand to a move made from the DocumentOverviewFragment. Most commands open
 * a destination or a message dialog through navigateWhenResumed. Dialogs carry a request code from
 * "51" to "55", and the result listeners switch on that code to decide what happens next. A code
 * here and its listener branches must therefore change together.
 */
package document.overview.callbacks

import androidx.navigation.fragment.findNavController
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.ui.register.document.overview.DocumentOverviewDirections
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import app.ui.directions.DialogDirections
import util.getRiskWarningMessageRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

/**
 * Turns each [NavigationCommand] into a navigation call, a dialog or an
 * error snackbar.
 */
class DocumentOverviewActionHandler(
    private val fragment: DocumentOverviewFragment,
) : (NavigationCommand) -> Unit {

    /**
     * Every navigation goes through navigateWhenResumed, except NavigateBack, which calls
     * popBackStack() directly.
     */
    override fun invoke(action: NavigationCommand) {
        // NavigateToIntro leaves by popping the back stack and ShowError shows action.e in a
        // snackbar; every other command navigates. List arguments are turned into arrays for the
        // direction classes, and NavigateToNci always passes an empty NciHistory.Inactive array.
        when (action) {
            is NavigationCommand.NavigateToRiskWarning -> {
                // getRiskWarningMessageRes picks the message format resource from
                // action.legalEntity, and action.riskWarning fills its placeholder.
                val title = fragment.getString(2131953288)
                // Request code "51" is shared with NavigateToDocumentCategoryInfo, and
                // DocumentOverviewResultListener has no branch for it, so closing either info
                // dialog triggers nothing there.
                fragment.navigateWhenResumed(
                    DocumentOverviewDirections.toDialog(
                        requestCode = "51",
                        title = title,
                        message = fragment.getString(getRiskWarningMessageRes(action.legalEntity), action.riskWarning),
                    ),
                )
            }
            is NavigationCommand.NavigateToLiveChat -> {
                // The step number is formatted into the screen label; for example, step 2 gives
                // "Screen=Sign Up - Part 3/3 Step 2".
                val screen = String.format("Screen=Sign Up - Part 3/3 Step %d", action.step)
                // Visitor name, email and groupId go to the live chat destination unchanged,
                // together with that label.
                fragment.navigateWhenResumed(
                    DialogDirections.liveChat(action.visitorName, action.visitorEmail, action.groupId, screen),
                )
            }
            is NavigationCommand.NavigateToDocumentType -> fragment.navigateWhenResumed(
                DocumentOverviewDirections.DocumentTypeDirections(
                    action.category,
                    action.types.toTypedArray(),
                    action.totalSteps,
                    action.currentStep,
                    action.selectedCountryId,
                ),
            )
            is NavigationCommand.NavigateToNci -> fragment.navigateWhenResumed(
                DocumentOverviewDirections.NciDirections(
                    action.totalSteps,
                    action.currentStep,
                    action.nciPriorities.toTypedArray(),
                    emptyArray<NciHistory.Inactive>(),
                    action.legalEntity,
                ),
            )
            is NavigationCommand.ShowNciDocumentConfirmation -> {
                // Code "52" is read by DocumentOverviewResultListener, which calls
                // showNciDocument, and by DialogResultHandler kind 0, which calls reportNciState.
                val title = fragment.getString(2131953126)
                // The message embeds action.documentNumber, and this dialog sets its own positive
                // and negative button texts.
                fragment.navigateWhenResumed(
                    DocumentOverviewDirections.toDialog(
                        requestCode = "52",
                        title = title,
                        message = fragment.getString(2131953129, action.documentNumber),
                        positiveButton = 2131952100,
                        negativeButton = 2131953128,
                    ),
                )
            }
            is NavigationCommand.NavigateToDocumentCreate -> fragment.navigateWhenResumed(
                DocumentOverviewDirections.DocumentCreateStepDirections(
                    action.totalSteps,
                    action.currentStep,
                    action.documentCategory,
                    action.documentType,
                    action.countryId,
                    action.countryName,
                ),
            )
            is NavigationCommand.NavigateToOutro -> fragment.navigateWhenResumed(
                DocumentOverviewDirections.OutroDirections(false),
            )
            is NavigationCommand.NavigateToIntro -> fragment.findNavController().popBackStack()
            is NavigationCommand.ShowDeleteConfirmation -> {
                // getTitleRes gives the same category title that the category info dialog uses;
                // here it is placed inside the message.
                val categoryName = fragment.getString(getTitleRes(action.category))
                val title = fragment.getString(2131953121)
                // Code "53" makes DocumentOverviewResultListener launch deleteDocumentCoroutine in
                // viewModelScope.
                fragment.navigateWhenResumed(
                    DocumentOverviewDirections.toDialog(
                        requestCode = "53",
                        title = title,
                        message = fragment.getString(2131953122, categoryName),
                        positiveButton = 2131953130,
                        negativeButton = android.R.string.cancel,
                    ),
                )
            }
            is NavigationCommand.ShowDeleteAllConfirmation -> {
                // Code "54" leads to deleteAllDocuments, while "53" from ShowDeleteConfirmation
                // leads to deleteAll, so the two confirm dialogs must keep their own codes.
                val title = fragment.getString(2131953121)
                // Unlike the single-delete dialog, this one has a title but no message.
                fragment.navigateWhenResumed(
                    DocumentOverviewDirections.toDialog(
                        requestCode = "54",
                        title = title,
                        positiveButton = 2131953130,
                        negativeButton = android.R.string.cancel,
                    ),
                )
            }
            is NavigationCommand.NavigateToDocumentCategoryInfo -> {
                // Title and description both come from the category, through getTitleRes and
                // getDescriptionRes.
                val title = fragment.getString(getTitleRes(action.category))
                fragment.navigateWhenResumed(
                    DocumentOverviewDirections.toDialog(
                        requestCode = "51",
                        title = title,
                        message = fragment.getString(getDescriptionRes(action.category)),
                    ),
                )
            }
            is NavigationCommand.ShowError -> fragment.showErrorSnackbar(action.e)
            is NavigationCommand.ShowFileTooLargeDialog -> {
                // Code "55" is read by DocumentOverviewResultListener, which goes on with the
                // pending item's category. DialogResultHandler and DialogResultRouter kind 0 also
                // read it and only clear pendingItem.
                val title = fragment.getString(2131953060)
                fragment.navigateWhenResumed(
                    DocumentOverviewDirections.toDialog(
                        requestCode = "55",
                        title = title,
                        message = fragment.getString(2131953061),
                        positiveButton = 2131953063,
                        negativeButton = android.R.string.cancel,
                    ),
                )
            }
        }
    }
}
