/*
 * Builds the IB wallets page from a view model owned by the parent fragment: a RecyclerView filled
 * by WalletAdapter, whose row callbacks go to handler objects wrapping the view model, and a
 * StateObserver that renders stateFlow into the list and progress views. One-shot WalletAction
 * events arrive on actionChannel and become navigation, dialogs, snackbars or a scroll. Adding a
 * wallet is a round trip: ShowAddDialog opens a single-choice dialog under
 * SelectCurrencyForNewWalletTag, and the sheet result observed under that same key goes to
 * ChoiceSheetHandler, so both sides must keep the same key.
 */
package beldevan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.ui.binding2.ProgressRecyclerBinding
import app.ui.directions.DialogDirections
import app.ui.directions.viewModelFactory
import app.wallet.PaymentMethodType
import bravinor.WalletAdapter
import bravinor.WalletDiffCallback
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.transfer.toWalletItem
import com.bravenor.ui.dashboard.DashboardDirections
import com.bravenor.ui.general.dialogs.buildAlertSheet
import ui.util.copyResourceToClipboard
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * The IB wallets page of the IB dashboard (SelraNexPagerAdapter.Position.IB_ACCOUNT): the IB's wallets with their
 * rewards, and a row to open a wallet in another currency. The view model belongs to the dashboard, whose refresh
 * reloads it.
 */
class BeldeVanFragment : Fragment(R.layout.fragment_wallets) {

    /**
     * requireParentFragment puts the instance in the parent fragment's store, so it outlasts this
     * page's view; the call throws when this fragment has no parent fragment.
     */
    internal val viewModel: BeldeVanViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) },
    )

    /**
     * Assigned in onViewCreated, so it is null before the first view exists and holds a new
     * adapter after each view creation.
     */
    internal var walletAdapter: WalletAdapter? = null
    /**
     * Created once per fragment; attaching it to a newly created list detaches it from the earlier
     * one, and it settles the list on the item nearest the centre once scrolling stops.
     */
    internal val snapHelper: SnapHelper = LinearSnapHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both views are looked up by id in R.layout.fragment_wallets; the same binding goes to
        // the state observer and serves ScrollToWallet below.
        val binding = ProgressRecyclerBinding(view.findViewById(R.id.recyclerView), view.findViewById(R.id.progressLayout))

        // The currency sheet answers to the dashboard's entry (the destination this page is shown in), in the order of
        // viewModel.availableCurrencies.
        findNavController().buildAlertSheet(R.id.selraNexFragment, SelectCurrencyForNewWalletTag)
            .observe(viewLifecycleOwner) { ChoiceSheetHandler(this)(it) }

        walletAdapter = WalletAdapter(WalletDiffCallback).apply {
            onAddClick = WithdrawClickHandler(viewModel)
            onDepositClick = TransferActionHandler(viewModel)
            onDetailsClick = WalletItemActionHandler(viewModel)
            onWithdrawClick = WalletItemClickHandler(viewModel)
            onNameClick = { copyResourceToClipboard(it, R.string.copied_to_clipboard, R.string.wallet_dialog_title_current_account_number) }
        }
        binding.listView.adapter = walletAdapter
        snapHelper.attachToRecyclerView(binding.listView)

        launchStateObserver(viewModel.stateFlow, StateObserver(0, this, binding))
        // Each WalletAction kind has a branch, so a new kind needs one here. For ShowAddDialog the
        // items are the currency codes in list order, so index 1 picked from EUR, USD means USD,
        // and selectedIndex -1 points at no item.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is WalletAction.ShowAddDialog -> navigateWhenResumed(
                    DialogDirections.singleChoiceDialog(
                        SelectCurrencyForNewWalletTag,
                        getString(R.string.wallet_select_currency_title),
                        action.currencies.map { it.currencyCode }.toTypedArray(),
                        selectedIndex = -1,
                    ),
                )
                is WalletAction.NavigateToWithdraw -> navigateWhenResumed(
                    DashboardDirections.WalletWithdraw(PaymentProviderTarget(action.wallet), PaymentMethodType.IB_WALLET.id),
                )
                is WalletAction.NavigateToTransactionsHistory -> navigateWhenResumed(
                    DashboardDirections.WalletTransactionHistory(action.walletId, PaymentMethodType.IB_WALLET.id, action.clientId, null),
                )
                is WalletAction.ShowTransferDialog -> navigateWhenResumed(
                    DashboardDirections.WalletTransfer(action.wallet.toWalletItem(), PaymentMethodType.IB_WALLET.id),
                )
                // Both objects open the same alert: fixed tag dialog_wallet_restrictions, the
                // no-client texts, a contact-support button and cancel.
                WalletAction.ShowRestrictionsDialog, WalletAction.ShowInfoDialog -> navigateWhenResumed(
                    DialogDirections.alertDialog(
                        "dialog_wallet_restrictions",
                        getString(R.string.wallet_dialog_no_client_title),
                        getString(R.string.wallet_dialog_no_client_msg),
                        primaryButtonRes = R.string.wallet_dialog_contact_support,
                        secondaryButtonRes = android.R.string.cancel,
                    ),
                )
                is WalletAction.ShowError -> showErrorSnackbar(action.e)
                is WalletAction.ShowLoadWalletsError -> showErrorSnackbarWithAction(action.e) { viewModel.refreshWallets() }
                is WalletAction.ScrollToWallet -> binding.listView.scrollToPosition(action.position)
            }
        }
    }

    private companion object {
        // Request key shared by the currency sheet and its result listener
        const val SelectCurrencyForNewWalletTag = "10"
    }
}
