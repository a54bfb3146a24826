/*
 * Carries out each TransferAction on the fragment it was given. Errors become a snackbar, and the
 * support action hands its address to composeEmail. The two navigation actions build the matching
 * TransferFragmentDirections and go through navigateWhenResumed.
 */
package com.bravenor.ui.payment.transfer

import ui.util.composeEmail
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class TransferActionHandler(
    private val fragment: TransferFragment
) : Function1<TransferAction, Unit> {
    override fun invoke(action: TransferAction): Unit = fragment.run {
        when (action) {
            is TransferAction.ShowError -> showErrorSnackbar(action.e)

            is TransferAction.NavigateToTransferTargetView -> navigateWhenResumed(
                TransferFragmentDirections.TransactionTransferTargetView(
                    action.target.id, action.items.toTypedArray()
                )
            )

            is TransferAction.NavigateToOverview -> navigateWhenResumed(
                TransferFragmentDirections.TransactionTransferOverview(
                    action.transferItem, args.walletFlow
                )
            )

            is TransferAction.NavigateToEmailSupport -> composeEmail(action.email)
        }
    }
}
