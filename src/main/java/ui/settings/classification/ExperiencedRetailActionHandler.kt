/*
 * Maps each ClassificationAction to a UI effect on an ExperiencedRetailClassificationFragment, as
 * ClassificationActionHandler does, with these differences. Every dialog is built with
 * DialogFactoryHolder. The file dialogs use request code "12" and the missing-email-client dialog
 * uses "10". The adapter may be null, and the categorisation policy action does nothing. invoke
 * returns Unit whichever branch runs.
 */
package ui.settings.classification

import android.content.ActivityNotFoundException
import com.google.android.material.snackbar.Snackbar
import com.bravenor.R
import com.bravenor.ui.settings.classification.DialogFactoryHolder
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import com.bravenor.ui.settings.classification.FragmentSnackbarCallback
import ui.util.createEmailIntent
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class ExperiencedRetailActionHandler(val fragment: ExperiencedRetailClassificationFragment) : Function1<ClassificationAction, Unit> {
    override fun invoke(action: ClassificationAction) {
        // A when statement over a sealed class must still cover every subtype; each branch's value
        // is discarded.
        when (action) {
        is ClassificationAction.ShowError -> fragment.showErrorSnackbar(action.e)
        // requireView throws when the fragment has no view; FragmentSnackbarCallback receives this
        // snackbar's show and dismiss events.
        ClassificationAction.ShowApplicationReceivedDialog -> Snackbar
            .make(
                /* view = */ fragment.requireView(),
                /* text = */ fragment.getString(R.string.application_received),
                /* duration = */ Snackbar.LENGTH_LONG
            )
            .addCallback(FragmentSnackbarCallback(fragment))
            .show()
        is ClassificationAction.ShowFileAlreadyExistsDialog -> fragment.run {
            // Inside run, getString and navigateWhenResumed resolve against the fragment. This
            // dialog and the file-too-large one share request code "12" and title and differ only
            // in message.
            navigateWhenResumed(
                DialogFactoryHolder.create(
                    requestCode = "12",
                    title = getString(R.string.dialog_close_account_already_exists_title),
                    message = getString(R.string.dialog_close_account_already_exists_content),
                    negative = R.string.ok,
                    positive = android.R.string.cancel
                )
            )
        }
        is ClassificationAction.ShowFileTooLargeDialog -> fragment.run {
            navigateWhenResumed(
                DialogFactoryHolder.create(
                    requestCode = "12",
                    title = getString(R.string.dialog_close_account_already_exists_title),
                    message = getString(R.string.dialog_close_account_file_too_large_content),
                    negative = R.string.ok,
                    positive = android.R.string.cancel
                )
            )
        }
        is ClassificationAction.NavigateToEmailApp -> {
            // If no installed app accepts the email intent, the ActivityNotFoundException is
            // caught and a dialog with request code "10" is shown instead.
            try {
                fragment.startActivity(createEmailIntent(action.address))
            } catch (e: ActivityNotFoundException) {
                fragment.run {
                    navigateWhenResumed(
                        DialogFactoryHolder.create(
                            requestCode = "10",
                            title = getString(R.string.support__dialog_no_email_client_title),
                            message = getString(R.string.support__dialog_no_email_client_message)
                        )
                    )
                }
            }
        }
        is ClassificationAction.NavigateToGallery -> {
            fragment.run {
                // isNavigationInProgress is set only after launch returns, so a launch that throws
                // leaves the flag unchanged.
                resultLauncher.launch(action.supportedType.supportedMimeTypes)
                viewModel.isNavigationInProgress = true
            }
        }

        is ClassificationAction.ShowAddedDocument -> {
            // With a null adapter nothing is redrawn; the explicit Unit keeps this branch's value
            // Unit instead of Unit?.
            fragment.classificationAdapter?.notifyItemChanged(action.questionPos)
            Unit
        }
        // This screen does not navigate to the categorisation policy
        is ClassificationAction.NavigateToCategorisationPolicy -> Unit
        // The screen's own actions go back to the view model.
        is ClassificationAction.OnDialogPrimaryButtonClicked,
        ClassificationAction.OnValidateData,
        ClassificationAction.OnNavigateToResubmittedForm,
        ClassificationAction.NavigateToTest -> fragment.viewModel.handleAction(action)
        // Uses request code "11" and the same strings as the visibility dialog in
        // ClassificationActionHandler.
        ClassificationAction.NavigateToVisibilityInfo -> fragment.run {
            navigateWhenResumed(
                DialogFactoryHolder.create(
                    requestCode = "11",
                    title = getString(R.string.classification_visibility_info_title),
                    message = getString(R.string.classification_visibility_info_message)
                )
            )
        }
        }
    }
}
