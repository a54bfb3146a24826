/*
 * Turns each TransferOverviewAction into a dialog or navigation call on the fragment it was built
 * with. Close only shows the cancel dialog and does not navigate. The success and live chat cases
 * go through navigateWhenResumed. A failed transfer passes its exception to setBackStackResult and
 * then navigates up to the previous screen.
 */
package app.transfer.overview2

import androidx.navigation.fragment.NavHostFragment
import app.ui.directions.DialogDirections
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import com.bravenor.ui.payment.transfer.overview.TransferOverviewNavigation
import ui.util.navigateWhenResumed
import ui.util.setBackStackResult

internal class TransferOverviewActionHandler(
    private val fragment: TransferOverviewFragment
) : (TransferOverviewAction) -> Unit {
    override fun invoke(action: TransferOverviewAction) {
        when (action) {
            is TransferOverviewAction.Close -> fragment.showCancelDialog()

            is TransferOverviewAction.NavigateToLiveChat -> {
                // The screen label is the same for every live chat opened from this screen.
                fragment.navigateWhenResumed(
                    directions = DialogDirections.liveChat(
                        visitorName = action.visitorName,
                        visitorEmail = action.visitorEmail,
                        groupId = action.groupId,
                        screen = "Screen=Transfer"
                    )
                )
            }

            is TransferOverviewAction.NavigateToTransfer -> {
                // The exception is stored under this fixed string key, so code that reads it must
                // use the same key.
                action.e?.let { exception ->
                    NavHostFragment.findNavController(fragment).setBackStackResult(
                        key = "TransferOverviewFragment.showError",
                        value = exception,
                    )
                }
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            is TransferOverviewAction.NavigateToSuccess -> {
                // walletFlow comes from this fragment's own navigation arguments, and no payment
                // provider description is passed.
                fragment.navigateWhenResumed(
                    directions = TransferOverviewNavigation.TransferSuccessDirections(
                        transaction = action.transaction,
                        walletFlow = fragment.navArgs.walletFlow,
                        paymentProviderDescription = null
                    )
                )
            }
        }
    }
}
