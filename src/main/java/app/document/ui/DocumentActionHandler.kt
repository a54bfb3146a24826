/*
 * Carries out each DocumentAction against the document management fragment: screens and dialogs
 * are built as DocumentDestinations and passed to navigateWhenResumed, errors go to an error
 * snackbar, and the support request starts an email app. Because the class is a (DocumentAction)
 * -> Unit, an instance can be passed directly wherever actions are emitted, and the when has a
 * branch for every subclass of the sealed class.
 */
package app.document.ui

import android.content.Intent
import android.net.Uri
import com.bravenor.R
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.ui.settings.document.DocumentDestinations
import com.bravenor.ui.settings.document.DocumentManagementFragment
import document.overview.callbacks.getDescriptionRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

internal class DocumentActionHandler(
    private val fragment: DocumentManagementFragment
) : (DocumentAction) -> Unit {

    override fun invoke(action: DocumentAction) {
        // with(fragment) makes the fragment the receiver, so getString, startActivity and the
        // fragment extension functions below resolve against it.
        with(fragment) {
            // All eight DocumentAction subclasses have a branch here. Lists are converted with
            // toTypedArray because the destinations take arrays. The NCI screen always opens with
            // an empty inactive history, and document creation always starts with a null country
            // name.
            when (action) {
                is DocumentAction.ShowDeleteConfirmation -> {
                    navigateWhenResumed(
                        DocumentDestinations.createDialog(
                            "document_delete_confirmation",
                            getString(R.string.document_category_upload),
                            getString(R.string.document_upload_failed),
                            // The secondary button's answer deletes (DocumentDialogResultHandler); the primary's does nothing.
                            secondaryButton = R.string.document_info_button,
                            primaryButton = R.string.button_cancel
                        )
                    )
                }

                is DocumentAction.ShowCategoryInfo -> {
                    // The message comes from getDescriptionRes, which maps the action's category
                    // to a string resource.
                    navigateWhenResumed(
                        DocumentDestinations.createDialog(
                            "document_category_info",
                            getString(R.string.document_category_info_title),
                            getString(getDescriptionRes(action.category)),
                            secondaryButton = R.string.button_cancel,
                            primaryButton = R.string.button_ok
                        )
                    )
                }

                is DocumentAction.ShowError -> showErrorSnackbar(action.e)

                is DocumentAction.NavigateToDocumentType -> navigateWhenResumed(
                    DocumentDestinations.DocumentType(
                        documentTypes = action.types.toTypedArray(),
                        documentCategory = action.category,
                        totalSteps = action.totalSteps,
                        currentStep = action.currentStep,
                        selectedCountryId = action.selectedCountryId,
                    )
                )

                is DocumentAction.NavigateToNci -> navigateWhenResumed(
                    DocumentDestinations.Nci(
                        totalSteps = action.totalSteps,
                        currentStep = action.currentStep,
                        priorities = action.nciPriorities.toTypedArray(),
                        history = emptyArray<NciHistory.Inactive>(),
                        legalEntity = action.legalEntity
                    )
                )

                is DocumentAction.NavigateToDocumentCreate -> navigateWhenResumed(
                    DocumentDestinations.DocumentCreate(
                        totalSteps = action.totalSteps,
                        currentStep = action.currentStep,
                        documentCategory = action.category,
                        documentType = action.type,
                        countryId = action.countryId,
                        countryName = null,
                    )
                )

                is DocumentAction.ShowNciDocumentConfirmation -> navigateWhenResumed(
                    DocumentDestinations.createDialog(
                        "dialog_document_nci",
                        getString(R.string.nci_document_info_dialog_title),
                        getString(
                            R.string.nci_document_info_dialog_message,
                            action.documentNumber
                        ),
                        secondaryButton = R.string.document_nci_cancel_button,
                        primaryButton = R.string.document_nci_confirm_button
                    )
                )

                is DocumentAction.NavigateToEmailSupport -> {
                    // The subject is resolved before the try, so only building and launching the
                    // intent are guarded.
                    val emailSubject = getString(R.string.document_email_support_subject)
                    try {
                        // ACTION_SENDTO with a mailto: URI reaches only apps that handle the
                        // mailto scheme; the address is also put in EXTRA_EMAIL for apps that read
                        // the recipient from extras.
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:${action.email}")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(action.email))
                            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        }
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // intent, for example on a device with no email client; the catch shows
                        // that, or any other exception, as the error snackbar instead of crashing.
                        startActivity(emailIntent)
                    } catch (e: Exception) {
                        showErrorSnackbar(e)
                    }
                }
            }
        }
    }
}
