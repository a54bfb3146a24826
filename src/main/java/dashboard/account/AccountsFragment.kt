/*
 * Shows the user's trading accounts in four lists (active live, inactive live, demo and inactive
 * demo), each backed by its own AccountAdapter whose callbacks forward taps to AccountViewModel.
 * Both view models are scoped to the parent fragment, so their state and actions are shared with
 * the parent and with any sibling that uses the same owner. The account view model's state flow
 * fills the four lists and, through mapped slices, each section's header views. Its action channel
 * is turned into navigation by DashboardActionHandler. Dialog results come back through the
 * navigation controller and go to small handler objects, and any dashboard action triggers a
 * reload.
 */
package dashboard.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravenor.ui.dashboard.DashboardDirections
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.settings.AccountResetPasswordDialog
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import app.dashboard.viewmodel.DashboardAction
import app.dashboard.viewmodel.DashboardViewModel
import app.readdocument.DocumentClickListener
import app.readdocument.FragmentClickListener
import app.ui.register.ClickHandler
import listeners2.FragmentActionClickListener
import databinding.FragmentAccountsBinding
import trading.product.TradingPlatform
import ui.util.copyResourceToClipboard
import util.dialogResultLiveData
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver
import app.ui.binding2.ListScreenBinding3
import ui.util.navigateWhenResumed
import ui.util.clearFragmentResultListeners
import app.ui.directions.viewModelFactory

/**
 * The layout resource passed to the Fragment constructor is inflated for this fragment, and
 * onViewCreated binds to that inflated view.
 */
class AccountsFragment : Fragment(2131492937) {

    /**
     * Owned by the parent fragment rather than this one, so requireParentFragment throws if this
     * fragment is not nested in another fragment.
     */
    internal val dashboardViewModel: DashboardViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) }
    )

    /**
     * Scoped the same way. Its stateFlow and actionChannel drive everything observed in
     * onViewCreated, and reloadAccounts is called from three places.
     */
    val accountViewModel: AccountViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) }
    )

    /**
     * Assigned in onViewCreated. onResume calls notifyDataSetChanged on activeAccountAdapter,
     * which works because a fragment's onViewCreated always runs before its onResume.
     */
    lateinit var activeAccountAdapter: AccountAdapter
    lateinit var inactiveAccountAdapter: AccountAdapter
    lateinit var demoTradingAccountAdapter: AccountAdapter
    lateinit var inactiveDemoTradingAccountAdapter: AccountAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAccountsBinding.bind(view)

        // A leverage picked in the leverage dialog goes on to the change leverage screen; any other
        // result is ignored.
        findNavController().dialogResultLiveData<SingleChoiceSheetDialog.SingleChoiceResult>(2131296845, "dialog_account_leverage")
            .observe(viewLifecycleOwner, SingleChoiceResultHandler(this))
        // The passwords sheet and the reset dialog use the same destination id as the leverage
        // dialog and differ only by request key. Their results go to the private handlers further
        // down.
        findNavController().dialogResultLiveData<MultiActionSheetDialog.MultiActionResult>(2131296845, "dialog_account_passwords")
            .observe(viewLifecycleOwner, ::onManagePasswordsDialogResult)
        findNavController().dialogResultLiveData<AccountResetPasswordDialog.Result>(2131296845, "dialog_account_passwords_reset")
            .observe(viewLifecycleOwner, ::onResetPasswordDialogResult)

        // Only the active live adapter gets an account details callback; the other three pass null,
        // so only active live accounts open their wallet history.
        activeAccountAdapter = AccountAdapter(
            accountViewModel::showCampaignReward,
            AccountIdClickFunction(accountViewModel),
            accountViewModel::onTransferClicked,
            accountViewModel::onAccountClicked,
            AddDemoAccountAction(accountViewModel),
            DemoInfoAction(accountViewModel),
            AccountIdSelectFunction(accountViewModel),
            { _ -> },
            accountViewModel::navigateToCampaign,
            accountViewModel::onPlatformSelected,
            accountViewModel::onAccountSelected,
            { _ -> },
            ::copyItemToClipboard,
            WalletClientNavigationFunction(this)
        )

        inactiveAccountAdapter = AccountAdapter(
            accountViewModel::showCampaignReward,
            AccountIdClickFunction(accountViewModel),
            accountViewModel::onTransferClicked,
            accountViewModel::onAccountClicked,
            AddDemoAccountAction(accountViewModel),
            DemoInfoAction(accountViewModel),
            AccountIdSelectFunction(accountViewModel),
            { _ -> },
            accountViewModel::navigateToCampaign,
            accountViewModel::onPlatformSelected,
            accountViewModel::onAccountSelected,
            { _ -> },
            ::copyItemToClipboard,
            null
        )

        // Demo lists ignore the campaign, account id, transfer and click callbacks, and account
        // selection goes through AccountSelectedAction. The twelfth callback hands the tapped
        // account id to an AccountSnapshotEmitter bound to accountViewModel.
        demoTradingAccountAdapter = AccountAdapter(
            { _, _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            AddDemoAccountAction(accountViewModel),
            DemoInfoAction(accountViewModel),
            { _ -> },
            AccountSelectedAction(accountViewModel),
            { _, _, _ -> },
            accountViewModel::onPlatformSelected,
            accountViewModel::onAccountSelected,
            { accountId ->
                AccountSnapshotEmitter(
                    1,
                    accountViewModel,
                    AccountViewModel::class.java,
                    "onAddBalanceClicked",
                    "onAddBalanceClicked(Ljava/lang/String;)V",
                    0
                ).invoke(accountId)
            },
            ::copyItemToClipboard,
            null
        )

        // Built like the demo adapter, except that the twelfth callback does nothing, so that
        // action is a no-op for inactive demo accounts.
        inactiveDemoTradingAccountAdapter = AccountAdapter(
            { _, _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            AddDemoAccountAction(accountViewModel),
            DemoInfoAction(accountViewModel),
            { _ -> },
            AccountSelectedAction(accountViewModel),
            { _, _, _ -> },
            accountViewModel::onPlatformSelected,
            accountViewModel::onAccountSelected,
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
            demoAccountsRecyclerView.adapter = demoTradingAccountAdapter
            inactiveDemoAccountsRecyclerView.adapter = inactiveDemoTradingAccountAdapter
        }

        // The add live account button and the empty state button each get a ClickHandler built
        // with the same arguments.
        binding.addLiveAccountButton.setOnClickListener(ClickHandler(4, this))
        binding.inactiveDemoAccountsTitleTextView.setOnClickListener(FragmentActionClickListener(4, this))
        binding.addDemoAccountButton.setOnClickListener(DocumentClickListener(5, this))
        // The text and the icon of each info row call the same method, so tapping either one opens
        // the same dialog.
        binding.demoAccountsInfoTextView.setOnClickListener { onDemoAccountsInfoClicked() }
        binding.tradingAccountsInfoTextView.setOnClickListener { onTradingAccountsInfoClicked() }
        binding.inactiveAccountsTitleTextView.setOnClickListener(FragmentClickListener(4, this))
        binding.tradingAccountsInfoImageView.setOnClickListener { onTradingAccountsInfoClicked() }
        binding.demoAccountsInfoImageView.setOnClickListener { onDemoAccountsInfoClicked() }
        binding.emptyAccountsButton.setOnClickListener(ClickHandler(4, this))

        // Every emission resubmits all four lists. The two inactive sections are shown only while
        // their list has at least one item.
        launchStateFlowObserver(this, accountViewModel.stateFlow) { state ->
            activeAccountAdapter.submitList(state.items)
            inactiveAccountAdapter.submitList(state.inactiveItems)
            demoTradingAccountAdapter.submitList(state.demoAccountItems)
            inactiveDemoTradingAccountAdapter.submitList(state.inactiveDemoAccountItems)
            with(binding) {
                inactiveAccountsLayout.isVisible = state.inactiveItems.isNotEmpty()
                inactiveDemoAccountsLayout.isVisible = state.inactiveDemoAccountItems.isNotEmpty()
            }
        }

        // Each section's visibility, label and add button follow their own piece of state.
        val sections = ListScreenBinding3.bind(view)
        launchStateObserver(accountViewModel.stateFlow) {
            observe(mapState(TradingAccountSectionStateFunction), AccountsViewStateCollector<AccountState.SectionState>(this@AccountsFragment, sections))
            observe(mapState(DemoAccountSectionStateFunction), DemoAccountsStateCollector(this@AccountsFragment, sections))
            observe(mapState(InactiveAccountSectionAccessor), InactiveAccountsStateCollector(this@AccountsFragment, sections))
            observe(mapState(InactiveDemoAccountSectionAccessor), InactiveDemoAccountsCollector(this@AccountsFragment, sections))
            // Unlike the other four collectors, the futures collector is given only the bound
            // views and not the fragment.
            observe(mapState(FuturesSectionAccessor), FuturesSectionCollector(sections))
        }

        // One-off actions from the account view model. A null action is skipped, and any other
        // action goes to a DashboardActionHandler holding this fragment.
        launchSharedFlowObserver(this, accountViewModel.actionChannel) { action ->
            action?.let(DashboardActionHandler(this))
        }

        // The emitted dashboard action itself is not inspected; every emission just reloads the
        // accounts.
        launchSharedFlowObserver(this, dashboardViewModel.actionChannel) {
            accountViewModel.reloadAccounts()
        }
    }

    /**
     * Removes the listeners for both keys from the parent, so a paused fragment no longer reacts
     * to the parent's button results. onResume registers them again.
     */
    override fun onPause() {
        super.onPause()
        requireParentFragment().clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    /**
     * After asking for a reload, every row of the active list is redrawn at once, whatever the
     * reload later submits; the lint warning for that call is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Registered on the parent, so a result for this key reaches this fragment only between
        // onResume and onPause. A primary button result runs openSelectedAccount.
        requireParentFragment().setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            openSelectedAccount()
        }
        requireParentFragment().setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ -> }
        accountViewModel.reloadAccounts()
        activeAccountAdapter.notifyDataSetChanged()
    }

    /**
     * A new handler holding this fragment is built for each result.
     */
    private fun onManagePasswordsDialogResult(result: MultiActionSheetDialog.MultiActionResult) {
        MultiActionSheetHandler(this).invoke(result)
    }

    private fun onResetPasswordDialogResult(result: AccountResetPasswordDialog.Result) {
        ResetPasswordActionHandler(this).invoke(result)
    }

    /**
     * The trading accounts info dialog lists, per platform, how many live accounts may be opened.
     */
    private fun onTradingAccountsInfoClicked() {
        // associate keeps the last item per platform, and LinkedHashMap keeps the items' order.
        // For example, items (A, 3), (B, 1), (A, 5) give {A=5, B=1}.
        accountViewModel.sendAction(
            NavigationEvent.TradingAccountsInfoDialog(
                LinkedHashMap(accountViewModel.accountItems.associate { it.platform to it.maxAccountsAllowed })
            )
        )
    }

    /**
     * The demo accounts info dialog lists, per platform, how many demo accounts may be opened.
     */
    private fun onDemoAccountsInfoClicked() {
        // Same mapping as the trading dialog, with maxDemoAccountsAllowed in place of the live
        // limit.
        accountViewModel.sendAction(
            NavigationEvent.DemoTradingAccountsInfoDialog(
                LinkedHashMap(accountViewModel.accountItems.associate { it.platform to it.maxDemoAccountsAllowed })
            )
        )
    }

    private fun copyItemToClipboard(item: String) {
        // Shared by all four adapters as their copy callback, so every list copies text the same
        // way.
        copyResourceToClipboard(item, 2131952207, 2131952044)
    }

    /**
     * Does nothing unless the parent is a DashboardFragment and its support contacts have a wallet
     * entry. In that case it asks the dashboard view model to navigate to email support with that
     * entry's address.
     */
    private fun openSelectedAccount() {
        if (parentFragment is DashboardFragment) {
            val dashboardFragment = parentFragment as DashboardFragment
            with(dashboardFragment.viewModel) {
                val contacts = supportContactsContainer.wallet
                if (contacts != null) {
                    sendAction(DashboardAction.NavigateToEmailSupport(contacts.supportEmail))
                }
            }
        }
    }

    /**
     * Loads every account list again, as a pull to refresh does; used to retry after an error.
     */
    fun startPullToRefresh() {
        accountViewModel.reloadAccounts()
    }

    /**
     * Shows [message] in a plain alert dialog with an OK button.
     */
    fun showMessageDialog(message: String) {
        // Sent under its own request key, which is separate from the three dialog keys observed in
        // onViewCreated.
        navigateWhenResumed(DashboardDirections.newAlertDialog(requestCode = "dialog_account_message", title = "", message = message))
    }

    fun getStatusLabel(isActive: Boolean): String = getString(if (isActive) 2131952045 else 2131952046)

    /**
     * Returns the template string followed directly by one line per kept platform, with the lines
     * joined by newlines. Each line formats that platform's count into a label resource.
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
                when (entry.key.ordinal) {
                    0 -> 2131952033
                    1 -> 2131952034
                    2 -> 2131952035
                    else -> null
                }
            } else {
                when (entry.key.ordinal) {
                    0, 1 -> 2131952039
                    2 -> 2131952041
                    else -> null
                }
            }
            // An ordinal with no label yields an empty string, which still takes its place in the
            // newline join. For example, live totals {ordinal 0 → 2, ordinal 2 → 1} give the
            // template + label0 formatted with 2 + a newline + label2 formatted with 1.
            if (labelRes != null) getString(labelRes, entry.value) else ""
        }.joinToString("\n")
    }

    companion object {}
}
