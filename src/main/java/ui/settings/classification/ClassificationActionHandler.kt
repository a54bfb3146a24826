/*
 * Turns each ClassificationAction into a UI effect on a ClassificationFragment: a snackbar, a
 * dialog shown through navigateWhenResumed, an adapter refresh, an email intent, a URL or the
 * document picker. Actions the screen raises itself, such as dialog confirmation, validation,
 * resubmission and test, go back to the fragment's view model through handleAction. The two file
 * dialogs share request code "13" and title and differ only in message.
 */
package ui.settings.classification

import com.google.android.material.snackbar.Snackbar
import com.bravenor.R
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.classification.ClassificationNavigation
import com.bravenor.ui.settings.classification.ClassificationSnackbarCallback
import com.bravenor.ui.settings.classification.DialogFactoryHolder
import com.bravenor.ui.settings.closeaccount.CloseAccountDialogFactory
import android.content.ActivityNotFoundException
import ui.util.createEmailIntent
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbar

/**
 * Reads the fragment's view, strings, adapter, launcher and view model each time an action
 * arrives, so those must be ready by then.
 */
class ClassificationActionHandler(val fragment: ClassificationFragment) : Function1<ClassificationAction, Unit> {
    /**
     * Written as a when expression over the sealed class, so the compiler rejects a new
     * ClassificationAction subtype until it gets a branch here.
     */
    override fun invoke(action: ClassificationAction): Unit = when (action) {
        is ClassificationAction.ShowError -> fragment.showErrorSnackbar(action.e)
        // requireView throws if the fragment has no view at this point; the attached callback is
        // told when this snackbar is shown or dismissed.
        ClassificationAction.ShowApplicationReceivedDialog -> Snackbar.make(fragment.requireView(), fragment.getString(R.string.application_received), Snackbar.LENGTH_LONG)
            .addCallback(ClassificationSnackbarCallback(fragment))
            .show()
        is ClassificationAction.ShowFileAlreadyExistsDialog -> fragment.navigateWhenResumed(
            ClassificationNavigation.create(
                requestCode = "13",
                title = fragment.getString(R.string.dialog_close_account_already_exists_title),
                message = fragment.getString(R.string.dialog_close_account_already_exists_content),
                negative = R.string.ok,
                positive = android.R.string.cancel
            )
        )
        is ClassificationAction.ShowFileTooLargeDialog -> fragment.navigateWhenResumed(
            ClassificationNavigation.create(
                requestCode = "13",
                title = fragment.getString(R.string.dialog_close_account_already_exists_title),
                message = fragment.getString(R.string.dialog_close_account_file_too_large_content),
                negative = R.string.ok,
                positive = android.R.string.cancel
            )
        )
        is ClassificationAction.ShowAddedDocument -> fragment.adapter.notifyItemChanged(action.questionPos)
        is ClassificationAction.NavigateToEmailApp -> {
            // startActivity throws ActivityNotFoundException when no installed app accepts the
            // email intent. That case falls back to a confirm dialog built from the
            // no-email-client strings instead of crashing.
            try {
                fragment.startActivity(createEmailIntent(action.address))
            } catch (e: ActivityNotFoundException) {
                fragment.navigateWhenResumed(
                    CloseAccountDialogFactory.createConfirmDialog(
                        title = fragment.getString(R.string.support__dialog_no_email_client_title),
                        description = fragment.getString(R.string.support__dialog_no_email_client_message)
                    )
                )
            }
        }
        is ClassificationAction.NavigateToGallery -> {
            // Opens the picker with the MIME types of the requested DocumentPhoto.Type. The view
            // model is flagged as navigating only after launch returns, so if launch throws the
            // flag stays unset.
            fragment.activityResultLauncher.launch(action.supportedType.supportedMimeTypes)
            fragment.viewModel.isNavigationInProgress = true
        }
        is ClassificationAction.NavigateToCategorisationPolicy -> fragment.openUrl(action.policyUrl)
        // The screen's own actions go back to the view model.
        is ClassificationAction.OnDialogPrimaryButtonClicked,
        ClassificationAction.OnValidateData,
        ClassificationAction.OnNavigateToResubmittedForm,
        ClassificationAction.NavigateToTest -> fragment.viewModel.handleAction(action)
        // Request code "11" is used here only for the visibility info dialog, which has no button
        // labels passed.
        ClassificationAction.NavigateToVisibilityInfo -> fragment.navigateWhenResumed(
            DialogFactoryHolder.create(
                requestCode = "11",
                title = fragment.getString(R.string.classification_visibility_info_title),
                message = fragment.getString(R.string.classification_visibility_info_message)
            )
        )
    }
}
