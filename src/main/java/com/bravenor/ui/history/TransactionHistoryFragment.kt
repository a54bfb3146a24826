/*
 * Shows a wallet's transaction history. The view model's state drives a progress indicator and a
 * Compose list, and its one-off actions go to TransactionHistoryActionHandler. Toolbar buttons
 * open the filter and search destinations using the navigation arguments. Filters chosen on the
 * filter screen return through the navigation back stack and are applied to the view model, while
 * dialog button results are routed by request code. On a first creation, or when the view model
 * holds no filters, the view model is set up from the arguments and transactions are loaded.
 */
package com.bravenor.ui.history

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.ui.history.filter.AppliedFilters
import app.ui.directions.viewModelFactory
import app.ui.binding2.ChipComposeBinding
import ui.util.composeEmail
import ui.util.getNavEntryKey
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.history.ui.TransactionHistoryActionHandler
import app.history.ui.TransactionHistoryScreen
import app.history.ui.TransactionHistoryFragmentArgs
import app.history.ui.TransactionHistoryViewModel

class TransactionHistoryFragment :
    Fragment(R.layout.app_wallet_transaction_history_fragment) {

    internal val args: TransactionHistoryFragmentArgs by navArgs()
    internal val viewModel: TransactionHistoryViewModel by viewModels { viewModelFactory(this) }

    override fun onResume() {
        super.onResume()

        // Registered in onResume, so this runs on every resume. A new registration under the same
        // key replaces the earlier listener. Only the request code "dialog_rc_cancel" is acted on,
        // and any other code is ignored.
        setFragmentResultListener(RQ_KEY_ON_PRIMARY_BTN_CLICKED) { _, bundle ->
            when (bundle.getString("key_request_code")) {
                "dialog_rc_cancel" -> {
                    viewModel.onCancelConfirmed()
                }
            }
        }

        // A secondary-button press on the rate-info dialog opens an email draft to the support
        // address. Other request codes do nothing.
        setFragmentResultListener(RQ_KEY_ON_SECONDARY_BTN_CLICKED) { _, bundle ->
            when (bundle.getString("key_request_code")) {
                "dialog_rc_rate_info" -> {
                    composeEmail("support@broker.example")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ChipComposeBinding.bind(view)

        with(binding) {
            toolbarView.setupWithNavController(findNavController())

            // Filters chosen on the filter screen are delivered back through this key
            findNavController().getNavEntryKey<AppliedFilters>(2131298476, "HistoryFilterFragment.result")
                .observe(viewLifecycleOwner) { filters ->
                    viewModel.applyFilters(filters)
                }

            filterButton.setOnClickListener {
                // Reads the filters from the state snapshot at click time, so the filter screen
                // opens with the current selection. The value may be null when none are applied.
                val appliedFilters = viewModel.stateFlow.value.appliedFilters
                findNavController().navigate(
                    HistoryDirections.Filters(args.walletId, appliedFilters, args.clientId, args.walletFlow)
                )
            }

            searchButton.setOnClickListener {
                // Search receives the same identifiers as the filter screen plus tradingAccountId.
                // They travel in a plain bundle through a global action rather than a typed
                // direction.
                findNavController().navigate(
                    R.id.action_global_walletSearch,
                    bundleOf(
                        "clientId" to args.clientId,
                        "walletId" to args.walletId,
                        "walletFlow" to args.walletFlow,
                        "tradingAccountId" to args.tradingAccountId
                    )
                )
            }

            // The search destination is this screen with its search field: what is typed narrows the list.
            if (findNavController().currentDestination?.id == R.id.walletSearchFragment) {
                // The field is revealed only on the search destination. Each edit sends the whole
                // current text to onSearchChanged.
                view.findViewById<EditText>(R.id.searchInput).apply {
                    isVisible = true
                    doAfterTextChanged { viewModel.onSearchChanged(it.toString()) }
                }
            }

            launchStateFlowObserver(viewModel.stateFlow) { state ->
                progressLayout.isVisible = state.isInProgress
                // setContent runs again on every state emission, rebuilding the list with the
                // latest items.
                composeContent.apply {
                    // Ties disposal of the composition to the view lifecycle, so the list is
                    // released when the view is destroyed even though the fragment may live on.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                            viewLifecycleOwner
                        )
                    )
                    setContent {
                        TransactionHistoryScreen(state.items, this@TransactionHistoryFragment, binding)
                    }
                }
            }

            // A new handler bound to this fragment is created for each action.
            launchSharedFlowObserver(viewModel.actionChannel) { action ->
                TransactionHistoryActionHandler(this@TransactionHistoryFragment).invoke(action)
            }
        }

        // Setup and the first load run on a fresh creation or when the view model is new (no filters
        // yet), as after process restore; after a configuration change the retained view model
        // already holds its state, so repeating them would reset the wallet selection and refetch
        // the list.
        if (savedInstanceState == null || viewModel.appliedFilters == null) {
            // setup runs before getTransactions and receives the wallet, trading account, client
            // and flow taken from the navigation arguments.
            viewModel.apply {
                setup(
                    defaultWalletId = args.walletId,
                    tradingAccountId = args.tradingAccountId,
                    clientId = args.clientId,
                    walletFlow = args.walletFlow
                )
                getTransactions()
            }
        }
    }

    companion object {
        /**
         * Result keys for the dialog's primary and secondary buttons. The request code inside each
         * result bundle tells which dialog sent it.
         */
        private const val RQ_KEY_ON_PRIMARY_BTN_CLICKED = "rq_key_on_primary_btn_clicked"
        private const val RQ_KEY_ON_SECONDARY_BTN_CLICKED = "rq_key_on_secondary_btn_clicked"
    }
}
