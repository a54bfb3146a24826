/*
 * Carries out each transaction history action against its fragment. Filters and the two dialogs
 * are opened through navigateWhenResumed, cancel navigates up, and errors show as a snackbar.
 */
package app.history.ui

import androidx.navigation.fragment.findNavController
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import com.bravenor.R
import com.bravenor.ui.history.HistoryDirections
import com.bravenor.ui.history.TransactionHistoryFragment

class TransactionHistoryActionHandler(
    private val fragment: TransactionHistoryFragment
) : (TransactionHistoryAction) -> Unit {

    /**
     * The when covers all five action types, with no fallback branch.
     */
    override fun invoke(action: TransactionHistoryAction) {
        when (action) {
            is TransactionHistoryAction.NavigateToFilters -> {
                // Client id and wallet flow come from the fragment's own navigation args, while
                // wallet id and the current filters, which may be null, come from the action.
                navigateWhenResumed(
                    fragment = fragment,
                    directions = HistoryDirections.Filters(
                        clientId = fragment.args.clientId,
                        filters = action.appliedFilters,
                        walletId = action.walletId,
                        walletFlow = fragment.args.walletFlow
                    )
                )
            }

            // Closes the history by navigating up one destination through the fragment's nav
            // controller; no dialog is built here.
            TransactionHistoryAction.ShowCancelDialog -> {
                val navController = fragment.findNavController()
                navController.navigateUp()
            }

            TransactionHistoryAction.ShowRateInfoDialog -> {
                // Each dialog has its own request code string, the rate info one here and the
                // cancel one below.
                val dialogTag = "dialog_rc_rate_info"
                val title = fragment.getString(R.string.transaction_history_rate_info_dialog_title)
                val message = fragment.getString(R.string.transaction_history_rate_info_dialog_message)
                // Title and message are resolved to strings now, while button labels go as
                // resource ids; the primary one is the platform's OK text.
                val positiveButtonText = android.R.string.ok
                val negativeButtonText = R.string.close_dialog_button

                navigateWhenResumed(
                    fragment = fragment,
                    directions = HistoryDirections.createDialog(
                        requestCode = dialogTag,
                        title = title,
                        message = message,
                        primaryButtonTextRes = positiveButtonText,
                        secondaryButtonTextRes = negativeButtonText
                    )
                )
            }

            TransactionHistoryAction.ShowCancelConfirmation -> {
                val dialogTag = "dialog_rc_cancel"
                val title = fragment.getString(R.string.transaction_history_cancel_dialog_title)
                val message = fragment.getString(R.string.transaction_history_cancel_dialog_message)
                // The cancel dialog takes both button labels from app resources.
                val positiveButtonText = R.string.transaction_history_cancel_dialog_positive_button
                val negativeButtonText = R.string.transaction_history_cancel_dialog_negative_button

                navigateWhenResumed(
                    fragment = fragment,
                    directions = HistoryDirections.createDialog(
                        requestCode = dialogTag,
                        title = title,
                        message = message,
                        primaryButtonTextRes = positiveButtonText,
                        secondaryButtonTextRes = negativeButtonText
                    )
                )
            }

            is TransactionHistoryAction.ShowError -> {
                // Shows the exception as an error snackbar on the fragment without navigating.
                fragment.showErrorSnackbar(action.e)
            }
        }
    }
}
