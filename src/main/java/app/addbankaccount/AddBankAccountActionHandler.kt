/*
 * Turns each add-bank-account action into a UI effect on the fragment it wraps: an error dialog,
 * an error snackbar, or a navigation. As a function type, an instance can be called directly as
 * `handler(action)`. The `when` covers every subtype of the sealed action interface, so adding a
 * subtype fails compilation until it is handled here.
 */
package app.addbankaccount

import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.AddBankAccountFormDirections
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.AddBankAccountFragment
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

internal class AddBankAccountActionHandler(
    private val fragment: AddBankAccountFragment,
) : (AddBankAccountAction) -> Unit {

    override fun invoke(action: AddBankAccountAction) {
        when (action) {
            is AddBankAccountAction.ShowError -> {
                // A non-null error code means a known server-side rejection and shows a dialog; a
                // null code falls through to the generic snackbar built from the exception.
                if (action.errorCode != null) {
                    val title = fragment.getString(R.string.title_error_with_bank)
                    // Only two codes have dedicated messages; any other non-null code still opens
                    // the dialog with the bank error title but an empty message.
                    val errorMessage = when (action.errorCode) {
                        "document_already_uploaded" -> fragment.getString(R.string.error_document_already_uploaded)
                        "client_bank_account_details_already_exists" -> fragment.getString(R.string.error_bank_details_already_submitted)
                        else -> ""
                    }

                    // The dialog is tagged with request code "dialog_error", which the dialog
                    // result listener does not treat as "dialog_cancel", so closing it does not
                    // navigate up.
                    fragment.navigateWhenResumed(
                        AddBankAccountFormDirections.newDialogAction(
                            requestCode = "dialog_error",
                            title = title,
                            message = errorMessage,
                            primaryButtonRes = R.string.button_ok,
                        ),
                    )
                } else {
                    // Shows the exception itself, because there is no error code to map to a
                    // message.
                    fragment.showErrorSnackbar(action.e)
                }
            }

            is AddBankAccountAction.NavigateToSuccess -> {
                val bankDetails = action.bankDetails
                // The provider, agent, target and wallet-flow values are read from the fragment's
                // navigation arguments, so the success screen gets the same payment context the
                // form was opened with. Only the bank details come from the action.
                fragment.findNavController().navigateSafely(
                    AddBankAccountFormDirections.actionBankAccountSuccess(
                        paymentProviderStatus = fragment.navArgs.walletFlow,
                        paymentAgent = fragment.navArgs.agent,
                        paymentProvider = fragment.navArgs.provider,
                        providerTarget = fragment.navArgs.providerTarget,
                        bankDetails = bankDetails,
                    ),
                )
            }

            is AddBankAccountAction.NavigateToDocumentUpload -> {
                val documentType = action.documentType
                fragment.findNavController().navigateSafely(
                    AddBankAccountFormDirections.actionDocumentCategoryCreate(
                        documentCategory = action.documentCategory,
                        pickDocumentType = documentType,
                    ),
                )
            }
        }
    }
}
