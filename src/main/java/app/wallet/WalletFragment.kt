package app.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.view.isVisible
import ui.util.attachSnapScrollListener
import app.dashboard.viewmodel.DashboardAction
import app.databinding.FragmentWalletBinding
import app.ui.binding2.ProgressListBinding3
import app.ui.listeners.MultiStateBinder
import app.ui.base.BaseFragment
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.transfer.toWalletItem
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.dashboard.DashboardDirections
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.general.dialogs.buildAlertSheet
import dashboard.wallet.list.WalletAdapter
import dashboard.wallet.list.WalletDiffCallback
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed
import ui.util.orZero
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction
import app.ui.directions.viewModelFactory
import java.util.Currency
import kotlin.math.max
import dashboard.WalletViewModel

internal class WalletFragment : BaseFragment(R.layout.fragment_wallet) {

	var selectedPosition = 0

	// Largest wallet transaction count seen by the last TransactionCountUpdater run.
	internal var lastTransactionCount = 0

	internal var adapter: WalletAdapter? = null

	internal val refreshDelayMs = 1000L

	// Snaps the wallet list to a single item after scrolling.
	internal val snapHelper = PagerSnapHelper()

	// The view model is shared with the parent fragment.
	internal val viewModel: WalletViewModel by viewModels(
		ownerProducer = { requireParentFragment() },
		factoryProducer = { viewModelFactory() },
	)

	override fun onPause() {
		super.onPause()
		// The listener is registered on the parent in onResume and removed here, so only a resumed
		// wallet screen reacts to the dialog button result.
		requireParentFragment().clearFragmentResultListeners("rq_key_on_primary_btn_clicked")

		with(viewModel) {
			// Cancelling the jobs stops wallet refresh and history loading while the screen is not
			// visible; onResume starts a refresh again.
			refreshWalletsJob?.cancel()
			latestHistoryJob?.cancel()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		adapter = null
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onResume() {
		super.onResume()

		// The key is the one cleared in onPause. The request code in the bundle tells apart the
		// restrictions dialog from the add-account dialog.
		requireParentFragment().setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
			when (bundle.getString("key_request_code")) {
				"dialog_wallet_restrictions" -> {
					// If the parent is not a DashboardFragment, the result is dropped.
					val dashboard = parentFragment as? DashboardFragment ?: return@setFragmentResultListener
					val dashboardViewModel = dashboard.viewModel

					// When no support contacts are loaded yet, no action is sent.
					dashboardViewModel.supportContactsContainer.wallet
						?.let { DashboardAction.NavigateToEmailSupport(it.supportEmail) }
						?.let(dashboardViewModel::sendAction)
				}
				"dialog_wallet_add_account" -> navigateWhenResumed(DashboardDirections.AccountAdd(null, false))
			}
		}

		// Refreshing on every resume keeps the wallets current after returning from deposit,
		// withdraw or transfer screens.
		viewModel.refreshWallets()

		// Rebind the wallet items when the screen is shown again.
		adapter?.notifyDataSetChanged()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(FragmentWalletBinding.bind(view)) {
		try {
			// The request key must match the one passed to the single-choice dialog in
			// navigateToAddMoneyDialog, or the selection never arrives.
			findNavController().buildAlertSheet(
				R.id.dashboardFragment,
				"dialog_wallet_add",
			).observe(viewLifecycleOwner) { result ->
				if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
					// The selected index refers to the currency list order used to build the
					// dialog items.
					viewModel.onAddItemClicked(result.selectedIndex)
				}
			}
		} catch (e: Exception) {
			// A failure to observe the add-money dialog result is ignored.
		}

		// The click handlers go straight to the view model, so the fragment itself holds no wallet
		// state beyond the selected position and the last transaction count.
		adapter = WalletAdapter(diffCallback = WalletDiffCallback).apply {
			onDepositClick = viewModel::startDepositFlow
			onWithdrawClick = viewModel::startWithdrawFlow
			onTransferClick = viewModel::onTransferClicked
			onWalletClick = viewModel::onNavigateToHistoryClicked
			onAddClick = viewModel::onAddClicked
		}

		recyclerView.adapter = adapter
		snapHelper.attachToRecyclerView(recyclerView)
		// The position is stored on the fragment, not in the view model, so it does not
		// outlive this fragment instance.
		recyclerView.attachSnapScrollListener(snapHelper) { position -> this@WalletFragment.selectedPosition = position }
		recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
			// If the drawable is missing, the decoration keeps its default divider.
			ContextCompat.getDrawable(requireContext(), R.drawable.divider_list)?.let { setDrawable(it) }
		})

		launchStateFlowObserver(viewModel.stateFlow) { state ->
			progressLayout.isVisible = state.isInProgress
		}

		// The wallet rows go to the adapter through MultiStateBinder's wallet branch.
		launchStateObserver(viewModel.stateFlow) {
			observe(mapState { state: WalletState -> state.walletItems }, MultiStateBinder(4, this@WalletFragment, ProgressListBinding3(recyclerView, progressLayout)))
		}

		launchSharedFlowObserver(viewModel.actionChannel) { action ->
			when (action) {
				is WalletEvent.ShowError -> showErrorSnackbar(action.e)
				is WalletEvent.ShowLoadWalletsError -> showErrorSnackbarWithAction(action.e) { viewModel.refreshWallets() }
				is WalletEvent.Dismissed -> navigateToAddAccountDialog()
				is WalletEvent.Idle -> navigateToRestrictedDialog()
				is WalletEvent.ShowTransferDialog -> navigateToTransferScreen(action.wallet)
				is WalletEvent.ShowAddDialog -> navigateToAddMoneyDialog(action.currencies)
				is WalletEvent.NavigateToDeposit -> navigateToDepositScreen(action.wallet)
				is WalletEvent.NavigateToWithdraw -> navigateToWithdrawScreen(action.wallet)
				is WalletEvent.NavigateToTransactionsHistory -> navigateToTransactionHistory(action)
				is WalletEvent.ScrollToWallet -> scrollToWallet(action.index, recyclerView)
			}
		}
	}

	/**
	 * Scroll recycler to the item index (at least zero) if the adapter has any items.
	 */
	private fun scrollToWallet(index: Int, view: RecyclerView) {
		// Scrolling an empty list is skipped, and a negative index is clamped to the first item.
		if (adapter?.itemCount.orZero() > 0) {
			view.scrollToPosition(max(0, index))
		}
	}

	/**
	 * Navigate to transfer screen when the action is received.
	 * @see ShowTransferDialog
	 */
	private fun navigateToTransferScreen(wallet: Wallet) {
		val item = wallet.toWalletItem()
		val destination = DashboardDirections.WalletTransfer(item)
		navigateWhenResumed(destination)
	}

	/**
	 * Navigate to dialog with available currencies for add money to wallet.
	 * @see ShowAddDialog
	 */
	private fun navigateToAddMoneyDialog(currencies: List<Currency>) {
		val destination: NavDirections = run {
			DashboardDirections.Companion.newSingleChoiceDialog(
				requestCode = "dialog_wallet_add",
				title = getString(R.string.wallet_dialog_title),
				items = currencies.map(Currency::getCurrencyCode).toTypedArray(),
			)
		}

		navigateWhenResumed(destination)
	}

	/**
	 * Navigate to add account dialog when the action is received.
	 * @see Dismissed
	 */
	private fun navigateToAddAccountDialog() {
		val destination = DashboardDirections.Companion.newAlertDialog(
			requestCode = "dialog_wallet_add_account",
			message = getString(R.string.wallet_dialog_no_account_msg),
			title = getString(R.string.wallet_dialog_no_account_title),
		)

		navigateWhenResumed(destination)
	}

	/**
	 * Navigate to the wallet restrictions alert dialog when the action is received.
	 * @see Idle
	 */
	private fun navigateToRestrictedDialog() {
		// The positive button leads to the email support branch in onResume through the
		// "dialog_wallet_restrictions" request code.
		val destination = DashboardDirections.Companion.newAlertDialog(
			requestCode = "dialog_wallet_restrictions",
			message = getString(R.string.wallet_dialog_no_client_msg),
			title = getString(R.string.wallet_dialog_no_client_title),
			primaryButtonRes = R.string.wallet_dialog_contact_support,
			secondaryButtonRes = android.R.string.cancel,
		)

		navigateWhenResumed(destination)
	}

	/**
	 * Navigate to deposit screen when the action is received.
	 * @see NavigateToDeposit
	 */
	private fun navigateToDepositScreen(wallet: Wallet) {
		val target = PaymentProviderTarget(wallet = wallet)
		val direction = DashboardDirections.WalletDeposit(target, navigateToAccounts = false)

		navigateWhenResumed(direction)
	}

	/**
	 * Navigate to withdraw screen when the action is received.
	 * @see NavigateToWithdraw
	 */
	private fun navigateToWithdrawScreen(wallet: Wallet) {
		val target = PaymentProviderTarget(wallet = wallet)
		val destination = DashboardDirections.WalletWithdraw(target)

		navigateWhenResumed(destination)
	}

	/**
	 * Navigate to transaction history screen when the action is received.
	 * @see NavigateToTransactionsHistory
	 */
	private fun navigateToTransactionHistory(action: WalletEvent.NavigateToTransactionsHistory) {
		val directions = DashboardDirections.WalletTransactionHistory(
			walletId = action.walletId,
			clientId = action.clientId,
			tradingAccountId = null,
		)

		navigateWhenResumed(directions)
	}

	companion object {}
}
