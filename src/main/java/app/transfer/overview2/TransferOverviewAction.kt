/*
 * One-shot requests from the transfer overview screen; TransferOverviewActionHandler maps each of
 * the four cases to a dialog or a navigation call.
 */
package app.transfer.overview2

import com.bravenor.domain.model.wallet.Transaction

sealed class TransferOverviewAction {
    object Close : TransferOverviewAction()

    data class NavigateToTransfer(val e: Exception) : TransferOverviewAction()

    data class NavigateToSuccess(val transaction: Transaction) : TransferOverviewAction()

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String,
    ) : TransferOverviewAction()
}
