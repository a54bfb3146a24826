package accounts

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.settings.AccountResetPasswordDialog
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.general.dialogs.buildAlertSheet
import com.bravenor.ui.general.dialogs.createAlertSheet
import app.dashboard.viewmodel.DashboardAction
import app.dashboard.viewmodel.DashboardViewModel
import databinding.FragmentAccountsBinding
import trading.product.TradingPlatform
import util.copyResourceToClipboard
import util.dialogResultLiveData
import util.launchEventFlowObserver
import util.launchStateFlowObserver
import util.requestPermissions
import viewmodel.createViewModelFactory

class AccountsFragment : Fragment(2131492937) {

    /**
     * Both view models are scoped to the parent fragment, so they are shared with siblings under
     * the same parent and outlive this fragment's view.
     */
    private val dashboardViewModel: DashboardViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { createViewModelFactory(this) }
    )

    private val accountViewModel: AccountViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { createViewModelFactory(this) }
    )

    lateinit var activeAccountAdapter: AccountAdapter
    lateinit var inactiveAccountAdapter: AccountAdapter
    lateinit var demoTradingAccountAdapter: AccountAdapter
    lateinit var inactiveDemoTradingAccountAdapter: AccountAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAccountsBinding.bind(view)

        // The leverage change goes ahead only when the primary button is clicked; any other result
        // is ignored.
        createAlertSheet(2131296845, findNavController(), "dialog_account_leverage").observe(viewLifecycleOwner) { result ->
            if (result.isPrimaryClicked) {
                accountViewModel.onChangeLeverageWarningConfirmed()
            }
        }
        buildAlertSheet(2131296845, findNavController(), "dialog_account_passwords")
            .observe(viewLifecycleOwner, ::onManagePasswordsDialogResult)
        dialogResultLiveData(2131296845, findNavController(), "dialog_account_passwords_reset")
            .observe(viewLifecycleOwner, ::onResetPasswordDialogResult)

        // Only the active live adapter gets a summary builder; the other three pass null, so only
        // active live accounts can show a platform summary.
        activeAccountAdapter = AccountAdapter(
            accountViewModel::onCampaignInfoClicked,
            accountViewModel::onDepositClicked,
            accountViewModel::onTransferClicked,
            accountViewModel::onLeverageEditClicked,
            accountViewModel::onLeverageInfoClicked,
            accountViewModel::onDynamicLeverageInfoClicked,
            accountViewModel::onManagePasswordsClicked,
            { _ -> },
            accountViewModel::onCampaignResultsClicked,
            accountViewModel::onTradeClicked,
            accountViewModel::onCardClicked,
            { _ -> },
            ::copyItemToClipboard,
            { isLive, balances -> buildAccountSummary(isLive, balances) }
        )

        inactiveAccountAdapter = AccountAdapter(
            accountViewModel::onCampaignInfoClicked,
            accountViewModel::onDepositClicked,
            accountViewModel::onTransferClicked,
            accountViewModel::onLeverageEditClicked,
            accountViewModel::onLeverageInfoClicked,
            accountViewModel::onDynamicLeverageInfoClicked,
            accountViewModel::onManagePasswordsClicked,
            { _ -> },
            accountViewModel::onCampaignResultsClicked,
            accountViewModel::onTradeClicked,
            accountViewModel::onCardClicked,
            { _ -> },
            ::copyItemToClipboard,
            null
        )

        // Demo adapters replace the campaign, deposit, transfer, leverage edit and password
        // management callbacks with no-ops, so those actions do nothing on demo cards. The
        // password slot instead routes to the demo password handler.
        demoTradingAccountAdapter = AccountAdapter(
            { _, _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            accountViewModel::onLeverageInfoClicked,
            accountViewModel::onDynamicLeverageInfoClicked,
            { _ -> },
            accountViewModel::onDemoAccountPasswordClicked,
            { _, _, _ -> },
            accountViewModel::onTradeClicked,
            accountViewModel::onCardClicked,
            accountViewModel::onAddBalanceClicked,
            ::copyItemToClipboard,
            null
        )

        // Same as the demo adapter except that add balance is a no-op, so inactive demo accounts
        // cannot be topped up.
        inactiveDemoTradingAccountAdapter = AccountAdapter(
            { _, _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            accountViewModel::onLeverageInfoClicked,
            accountViewModel::onDynamicLeverageInfoClicked,
            { _ -> },
            accountViewModel::onDemoAccountPasswordClicked,
            { _, _, _ -> },
            accountViewModel::onTradeClicked,
            accountViewModel::onCardClicked,
            { _ -> },
            ::copyItemToClipboard,
            null
        )

        with(binding) {
            activeAccountsRecyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = activeAccountAdapter
            }
            inactiveAccountsRecyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = inactiveAccountAdapter
            }
            // The demo lists get no layout manager here, so they rely on one set in the layout.
            demoAccountsRecyclerView.adapter = demoTradingAccountAdapter
            inactiveDemoAccountsRecyclerView.adapter = inactiveDemoTradingAccountAdapter
        }

        binding.addLiveAccountButton.setOnClickListener { accountViewModel.onAddTradingAccountClicked() }
        binding.inactiveDemoAccountsTitleTextView.setOnClickListener { accountViewModel.onInactiveDemoAccountsClicked() }
        binding.addDemoAccountButton.setOnClickListener { accountViewModel.onAddDemoTradingAccountClicked() }
        binding.demoAccountsInfoTextView.setOnClickListener { accountViewModel.onDemoAccountsInfoClicked() }
        binding.tradingAccountsInfoTextView.setOnClickListener { accountViewModel.onTradingAccountsInfoClicked() }
        binding.inactiveAccountsTitleTextView.setOnClickListener { accountViewModel.onInactiveAccountsClicked() }
        binding.tradingAccountsInfoImageView.setOnClickListener { accountViewModel.onTradingAccountsInfoClicked() }
        binding.demoAccountsInfoImageView.setOnClickListener { accountViewModel.onDemoAccountsInfoClicked() }
        binding.emptyAccountsButton.setOnClickListener { accountViewModel.onAddTradingAccountClicked() }

        // Each emission replaces all four lists. The inactive sections are hidden whenever their
        // list is empty.
        launchStateFlowObserver(this, accountViewModel.accountItemsFlow) { state ->
            activeAccountAdapter.update(state.liveAccounts)
            inactiveAccountAdapter.update(state.inactiveLiveAccounts)
            demoTradingAccountAdapter.update(state.demoAccounts)
            inactiveDemoTradingAccountAdapter.update(state.inactiveDemoAccounts)
            with(binding) {
                inactiveAccountsLayout.isVisible = state.inactiveLiveAccounts.isNotEmpty()
                inactiveDemoAccountsLayout.isVisible = state.inactiveDemoAccounts.isNotEmpty()
            }
        }

        launchEventFlowObserver(this, accountViewModel.events) { action ->
            findNavController().navigate(action)
        }

        // Any dashboard event triggers a refresh; the event's content is ignored.
        launchEventFlowObserver(this, dashboardViewModel.events) {
            accountViewModel.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on pause against the same two request keys that onResume listens for.
        requestPermissions(
            requireParentFragment(),
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Listeners are registered on the parent fragment and re-registered on every resume. The
        // primary result opens support email; the secondary result is consumed with no action.
        requireParentFragment().setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            openSelectedAccount()
        }
        requireParentFragment().setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ -> }
        // Refreshes on each resume so returning from another screen shows current account data.
        accountViewModel.refresh()
        // The whole active list is redrawn because its summary text and status labels are built
        // through getString at bind time rather than held in the items.
        activeAccountAdapter.notifyDataSetChanged()
    }

    private fun onManagePasswordsDialogResult(result: MultiActionSheetDialog.Result) {
        accountViewModel.onManagePasswordsDialogResult(result)
    }

    private fun onResetPasswordDialogResult(result: AccountResetPasswordDialog.Result) {
        accountViewModel.onResetPasswordDialogResult(result)
    }

    private fun copyItemToClipboard(item: String) {
        copyResourceToClipboard(this, item, 2131952207, 2131952044)
    }

    private fun openSelectedAccount() {
        // Does nothing unless the parent is a DashboardFragment and its support contacts have
        // already loaded; a null value skips navigation.
        if (parentFragment is DashboardFragment) {
            val dashboardFragment = parentFragment as DashboardFragment
            with(dashboardFragment.getViewModel()) {
                val contacts = supportContactsContainer.value
                if (contacts != null) {
                    handleAction(DashboardAction.NavigateToEmailSupport(contacts.supportEmail))
                }
            }
        }
    }

    fun getStatusLabel(isActive: Boolean): String = getString(if (isActive) 2131952045 else 2131952046)

    /**
     * Joins the summary template with one formatted line per kept platform, separated by newlines.
     * Entries whose ordinal has no label still add an empty string, so the output can contain
     * blank lines. Example: a live map with ordinals 0 and 1 holding 3 and 0 gives the template
     * followed by two lines, each filled from its label resource with that count.
     */
    fun buildAccountSummary(isLive: Boolean, totals: LinkedHashMap<TradingPlatform, Int>): String {
        val summaryTemplate = getString(2131952032)
        // Bravenor Trader balances are only listed when positive
        val validPlatforms = totals.filter { when (it.key) {
            TradingPlatform.BravenorTrader -> it.value > 0
            else -> true
        }}

        return summaryTemplate + validPlatforms.map { entry ->
            val labelRes: Int? = if (isLive) {
                // Labels are chosen by enum ordinal, not by constant, so reordering or inserting
                // TradingPlatform entries silently changes which label each platform gets.
                when (entry.key.ordinal) {
                    0 -> 2131952033
                    1 -> 2131952034
                    2 -> 2131952035
                    else -> null
                }
            } else {
                // For demo summaries ordinals 0 and 1 share one label, so their lines read the
                // same apart from the count.
                when (entry.key.ordinal) {
                    0, 1 -> 2131952039
                    2 -> 2131952041
                    else -> null
                }
            }
            if (labelRes != null) getString(labelRes, entry.value) else ""
        }.joinToString("\n")
    }

    companion object
}
