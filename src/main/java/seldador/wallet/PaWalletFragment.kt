/*
 * Hosts the wallet list screen. It binds a recycler with a progress overlay, sends adapter row
 * callbacks to the view model and draws the view model's state into the list and the overlay.
 * Pause and resume are passed on to the view model. A currency picked in the selection sheet asks
 * the view model to create a wallet, and one-off actions from the view model's channel go to
 * WalletActionHandler.
 */
package seldador.wallet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.directions.viewModelFactory
import app.ui.base.BaseFragment
import app.ui.binding2.RecyclerProgressBinding
import com.bravenor.R
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.general.dialogs.buildAlertSheet
import ui.util.copyResourceToClipboard
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import walletlist.WalletAdapter
import walletlist.WalletDiffCallback

class PaWalletFragment : BaseFragment(R.layout.fragment_wallets) {
    /**
     * Built lazily through viewModelFactory and scoped to this fragment, so it outlives
     * configuration changes of the view.
     */
    internal val viewModel: PaWalletViewModel by viewModels { viewModelFactory(this) }

    /**
     * Set in onViewCreated; the state observer reaches the list through it, so updates are dropped
     * while it is null.
     */
    internal var walletAdapter: WalletAdapter? = null

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerProgressBinding.bind(view)

        // Failures while subscribing to the currency choice are ignored
        try {
            // The result is read back under the agent area's destination ID (this list is its
            // child, not a destination) and SelectCurrencyForNewWalletTag, the same request code
            // the currency sheet is opened with in ShowAddDialog.
            findNavController().buildAlertSheet(R.id.seldaDorFragment, SelectCurrencyForNewWalletTag)
                .observe(viewLifecycleOwner) { result ->
                    if (result !is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
                        // Any result other than a checked choice leaves the list unchanged.
                        return@observe
                    }
                    // The selected row index is the only value passed to the view model.
                    viewModel.createPaWallet(result.selectedIndex)
                }
        } catch (e: Exception) {
        }

        WalletAdapter(WalletDiffCallback).also { adapter ->
            adapter.onDepositClicked = viewModel::onDepositClicked
            adapter.onWithdrawClicked = viewModel::onWithdrawClicked
            adapter.onTransferClicked = viewModel::onTransferClicked
            adapter.onCardClicked = viewModel::onNavigateToHistoryClicked
            adapter.onAddClicked = viewModel::onAddClicked
            // Copies the value the adapter reports to the clipboard, using the copied-message and
            // account-number title strings.
            adapter.onCurrencyChanged = {
                copyResourceToClipboard(it, R.string.actions_text_copied, R.string.wallet_dialog_title_current_account_number)
            }
            walletAdapter = adapter
        }.also { adapter ->
            binding.recyclerView.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be resolved, the decoration keeps its default divider.
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_1dp_neutral300)?.let { setDrawable(it) }
            }
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        launchStateObserver(viewModel.stateFlow) {
            // Items and the progress flag are observed as separate projections of the state, and
            // submitList lets the adapter diff the rows with WalletDiffCallback.
            observe(mapState { state: PaWalletState -> state.items }) { items -> walletAdapter?.submitList(items) }
            observe(mapState { state: PaWalletState -> state.isInProgress }) { isInProgress ->
                binding.progressLayout.isVisible = isInProgress
            }
        }
        // Each emitted action is handled by a new WalletActionHandler.
        launchSharedFlowObserver(viewModel.actionChannel) { WalletActionHandler(this).invoke(it) }
    }

    private companion object {
        // Request key shared by the currency sheet and its result listener
        const val SelectCurrencyForNewWalletTag = "10"
    }
}
