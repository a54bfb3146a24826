/*
 * Runs a two-page tabbed dashboard whose pager is replaced by a banner panel when the user's
 * banner state asks for verification, account activation or funding. onCreateView inflates the
 * binding. onViewCreated wires the pager, the tabs, the click listeners and the observers on the
 * dashboard and wallet view models, then starts the first fetches. onPause cancels two jobs held
 * in the dashboard view model, and onResume starts them again when their conditions hold.
 * showUnverifiedState fills the banner panel, and buildDocumentsSummary turns document statuses
 * into its verification text.
 */
package com.bravenor.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.toolbar.BaseToolbarFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayoutMediator
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import dashboard.ButtonType
import app.dashboard.viewmodel.DashboardActionHandler
import app.dashboard.viewmodel.DashboardFragmentArgs
import app.dashboard.viewmodel.DashboardPagerAdapter
import app.dashboard.viewmodel.DashboardRefreshListener
import app.dashboard.viewmodel.DashboardUiCallbacks
import app.dashboard.viewmodel.DashboardViewModel
import dashboard.UserBannerState
import app.ui.binding2.TabsScreenBinding
import app.ui.directions.viewModelFactory
import com.bravenor.domain.model.document.DocumentCategoryStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import ui.util.getNavEntryKey
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import app.dashboard.viewmodel.MainCarouselClassifier
import app.dashboard.viewmodel.SecondaryCarouselClassifier
import app.dashboard.viewmodel.AccountIdField
import app.dashboard.viewmodel.NameGetter
import app.dashboard.viewmodel.DocumentExpirationClassifier
import app.payment.details.DocumentExpirationView
import androidx.core.view.isInvisible
import app.ui.binding.FormFieldObserver
import app.dashboard.viewmodel.DashboardStateCollector
import app.ui.handlers.FragmentBindingConsumer
import app.ui.handlers.FragmentStateConsumer
import ui.util.launchStateFlowObserver
import dashboard.WalletViewModel

class DashboardFragment : BaseToolbarFragment(R.layout.tabs_screen) {

    /**
     * Assigned in onCreateView. Every later use, including the receiver of showUnverifiedState,
     * depends on that having run first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabsScreenBinding

    /**
     * Supplies navigateToAccounts, which preselects a page, and fromDeeplink, which is passed
     * along with verify clicks.
     */
    private val navArgs: DashboardFragmentArgs by navArgs()

    /**
     * Both view models come from the same factory and are scoped to this fragment, so they live as
     * long as the fragment, not just its view.
     */
    internal val viewModel: DashboardViewModel by viewModels { viewModelFactory(this) }
    internal val accountViewModel: WalletViewModel by viewModels { viewModelFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both jobs are nullable, so the safe calls cover a pause before either job was ever started.
     */
    override fun onPause() {
        super.onPause()
        viewModel.run {
            brisaRenTimer?.cancel()
            timerJob?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // The funding banner hides the wallet page, which refreshes the wallets on its resume: the dashboard does it then.
        if (viewModel.hasNoMoney) accountViewModel.refreshWallets()
        // The request timer restarts only once a user is loaded and a request id was recorded; an
        // empty id leaves it stopped.
        viewModel.run {
            user?.let { user ->
                if (lastRequestId.isNotEmpty()) {
                    startBrisaRenTimer(user.legalEntity, lastRequestId)
                }
            }
            // The banner loop runs if at least one carousel is shown. For example, with the main
            // carousel hidden and the secondary one shown, the condition is true.
            if (!isMainCarouselHiddenUseCase() || !isSecondaryCarouselHiddenUseCase()) {
                // The job is launched in viewModelScope, which outlives the view, so it keeps
                // running until onPause cancels it.
                timerJob = viewModelScope.launch { fetchBannersForLoop() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inside this block, bare view names and "this" refer to the binding. The fragment itself
        // is reached as this@DashboardFragment.
        with(binding) {
            // The bottom navigation belongs to the activity's layout, not to this fragment's
            // binding.
            val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation)
            bindToolbar(toolbar, viewModel, screenName = "Screen=Trading")
            // The lucky-draw dialog result comes back through the nav back-stack entry. Wallet is
            // opened (the trading tab's wallet page) only when the result is true and the user is logged in.
            findNavController()
                .getNavEntryKey<Boolean>(R.id.dashboardFragment, "dialog_account_lucky_draw")
                .observe(viewLifecycleOwner) { isDrawn ->
                    if (isDrawn && viewModel.isUserLogin) {
                        // Selects the bottom tab first, then jumps the pager to its first page
                        // without animation.
                        bottomNavigationView.selectedItemId = R.id.trading_screen
                        pager.setCurrentItem(0, false)
                    }
                }

            // With swiping off, pages change only through the tabs or through code such as the
            // calls below.
            pager.isUserInputEnabled = false
            pager.adapter = DashboardPagerAdapter(this@DashboardFragment)
            // attach needs the adapter set on the line above; attaching without an adapter throws.
            TabLayoutMediator(tabLayout, pager, DashboardUiCallbacks(this@DashboardFragment)).attach()

            // Preselect the second tab when requested by the navigation arguments
            if (navArgs.navigateToAccounts) {
                pager.setCurrentItem(1, false)
            }

            demoAccountButton.setOnClickListener { viewModel.onDemoAccountClicked() }
            learningMaterialsButton.setOnClickListener { viewModel.onLearningMaterialsClicked() }
            // The listener gets the binding and the fragment, so it can reach both the views and
            // the fragment.
            refreshLayout.setOnRefreshListener(DashboardRefreshListener(this, this@DashboardFragment))

            unverifiedTabView.setBackgroundColor(requireContext().getColor(R.color.color_23262b))
            unverifiedView.setBackgroundColor(requireContext().getColor(R.color.color_23262b))

            // The progress overlay is hidden while the pull-to-refresh spinner runs, so only one
            // indicator shows. A null userState stops here and leaves the banner panel as it was.
            launchStateFlowObserver(viewModel.stateFlow) { state ->
                progressLayout.isVisible = state.isInProgress && !refreshLayout.isRefreshing
                val userState = state.userState ?: return@launchStateFlowObserver
                // States not listed leave the views untouched; nothing in this block shows the
                // pager again.
                when (userState.bannerState) {
                    // Verification shows only the primary button, labelled verify_now, with the
                    // demo and learning buttons hidden and the default image tint.
                    UserBannerState.VerifyNow -> showUnverifiedState(
                        buildDocumentsSummary(userState.documentCategoryStatuses),
                        ButtonType.PRIMARY,
                        false,
                        getString(R.string.verify_your_account),
                        { viewModel.onVerifyAccountClicked(navArgs.fromDeeplink) },
                        R.string.verify_now
                    )

                    // The demo and learning buttons show only for a non-live user who holds
                    // current trial accounts. Whether a trial is available decides both the button
                    // label and the tint.
                    UserBannerState.AppTest -> showUnverifiedState(
                        getString(R.string.apaccountactivation_text, userState.appTestDaysLeft.toString()),
                        ButtonType.SECONDARY,
                        accountViewModel.hasCurrentTrialAccounts && !accountViewModel.isLiveUser,
                        getString(R.string.account_activation_needed),
                        { viewModel.onDemoAccountClicked() },
                        if (userState.trialAvailable) R.string.trial_demo else R.string.demo,
                        if (userState.trialAvailable) R.color.ic_trial_demo_account_bright else R.color.ic_demo_account
                    )

                    // This matches AppTest except that the click asks for the opt-in flow status
                    // and the non-trial tint differs.
                    UserBannerState.AppTestExpired -> showUnverifiedState(
                        getString(R.string.app_test_expired_text),
                        ButtonType.SECONDARY,
                        accountViewModel.hasCurrentTrialAccounts && !accountViewModel.isLiveUser,
                        getString(R.string.account_activation_needed),
                        { viewModel.getOptInFlowStatus() },
                        if (userState.trialAvailable) R.string.trial_demo else R.string.demo,
                        if (userState.trialAvailable) R.color.ic_trial_demo_account_bright else R.color.ic_leg_rep_7
                    )

                    // There is no title, so the title view is hidden, and the default button text
                    // and tint apply.
                    UserBannerState.FundMoney -> showUnverifiedState(
                        getString(R.string.fund_money_warning_text),
                        ButtonType.PRIMARY,
                        false,
                        command = { accountViewModel.onDepositFounds() }
                    )

                    else -> Unit
                }
            }

            // The two carousels, the account status banner and the client's name in the title follow their own slices of the state.
            launchStateObserver(viewModel.stateFlow) {
                // Each mapState picks one slice of the dashboard state, and the paired consumer
                // receives only that slice.
                observe(mapState(MainCarouselClassifier), FragmentStateConsumer(3, this@DashboardFragment, binding))
                observe(mapState(SecondaryCarouselClassifier), FragmentBindingConsumer(3, this@DashboardFragment, binding))
                observe(mapState(AccountIdField), DashboardStateCollector(binding, this@DashboardFragment))
                observe(mapState(NameGetter), FormFieldObserver(3, binding))
                // The expiring-document card, as the IB dashboard shows it; hidden, it keeps its place while the main carousel shows.
                observe(mapState(DocumentExpirationClassifier)) { value ->
                    val (isExpiring, isCarouselVisible, items) = value as Triple<*, *, *>
                    // Only an actual true shows the card; false, null or a non-Boolean value hides
                    // it as GONE.
                    documentExpirationView.isVisible = isExpiring == true
                    // When the card is not expiring but the carousel shows items, it is made
                    // INVISIBLE instead. For example, (false, true, [x]) gives INVISIBLE, while
                    // (false, true, []) stays GONE.
                    if (isExpiring == true) documentExpirationView.setContent { DocumentExpirationView() }
                    else if (isCarouselVisible == true && (items as List<*>).isNotEmpty()) documentExpirationView.isInvisible = true
                }
            }
            // Whether the client holds any money yet: the wallets' and live accounts' balances, as the wallet page loads them.
            launchStateFlowObserver(combine(accountViewModel.stateFlow, accountViewModel.observeTradingAccountsUseCase()) { _, accounts ->
                accountViewModel.isLiveUser && (accountViewModel.wallets.map { it.balance } + accounts.map { it.balance }).all { it.signum() == 0 }
            }) { viewModel.onBalancesChanged(it) }

            // One-off actions from the view model go to the handler, apart from the state
            // observers.
            launchSharedFlowObserver(viewModel.actionChannel, DashboardActionHandler(this@DashboardFragment))

            // These calls run once each time the view is created, after every observer above is
            // registered.
            viewModel.run {
                showOtherFlag()
                fetchUser()
                fetchMainBanner()
                fetchSecondaryBanner()
            }
        }
    }

    /**
     * Hides the pager and shows the banner panel. The buttonType makes exactly one of the two main
     * buttons visible, and the demo and learning buttons share a single visibility flag.
     */
    internal fun TabsScreenBinding.showUnverifiedState(
        infoText: String,
        buttonType: ButtonType,
        demoBtnVisible: Boolean,
        title: String = "",
        command: (View) -> Unit = {},
        demoBtnText: Int = R.string.button_activate,
        imageTint: Int = R.color.ic_check_mark_default,
    ) {
        pager.visibility = View.GONE
        unverifiedView.visibility = View.VISIBLE
        unverifiedTabView.visibility = View.VISIBLE
        unverifiedDescription.visibility = View.VISIBLE
        // The default empty title hides the title view.
        unverifiedTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        unverifiedPrimaryButton.visibility = if (buttonType == ButtonType.PRIMARY) View.VISIBLE else View.GONE
        unverifiedSecondaryButton.visibility = if (buttonType == ButtonType.SECONDARY) View.VISIBLE else View.GONE
        demoAccountButton.visibility = if (demoBtnVisible) View.VISIBLE else View.GONE
        learningMaterialsButton.visibility = if (demoBtnVisible) View.VISIBLE else View.GONE

        unverifiedTitle.text = title
        unverifiedDescription.text = infoText
        // Both buttons get the same label and command, so whichever one is visible behaves the
        // same.
        unverifiedPrimaryButton.text = getString(demoBtnText)
        unverifiedPrimaryButton.setOnClickListener { command(it) }
        unverifiedSecondaryButton.text = getString(demoBtnText)
        unverifiedSecondaryButton.setOnClickListener { command(it) }

        // The colour resource is resolved to a colour int and applied as a colour filter on the
        // banner image.
        val color = ContextCompat.getColor(requireContext(), imageTint)
        imageView.setColorFilter(color)
    }

    /**
     * Each of the four categories is looked up with find, so only its first entry counts. A found
     * status is formatted through separator_pattern, and a missing one becomes an empty string.
     */
    internal fun buildDocumentsSummary(statuses: List<DocumentCategoryStatus>): String {
        val identification = statuses.find { it.category == DocumentCategory.IDENTIFICATION }?.let {
            getString(R.string.separator_pattern, it.status)
        }.orEmpty()

        val address = statuses.find { it.category == DocumentCategory.ADDRESS }?.let {
            getString(R.string.separator_pattern, it.status)
        }.orEmpty()

        val additional = statuses.find { it.category == DocumentCategory.ADDITIONAL }?.let {
            getString(R.string.separator_pattern, it.status)
        }.orEmpty()

        val financial = statuses.find { it.category == DocumentCategory.PAYMENT_DOCUMENT }?.let {
            getString(R.string.separator_pattern, it.status)
        }.orEmpty()

        // The size includes duplicates. For example, two IDENTIFICATION entries give a size of 2.
        val categories = statuses.map { it.category }
        return when {
            // [IDENTIFICATION, ADDRESS] has size 2 and no ADDITIONAL, so it takes this branch. An
            // empty list also lands here, with all four arguments empty.
            categories.size != 1 && !categories.contains(DocumentCategory.ADDITIONAL) -> {
                getString(
                    R.string.identification_address_pattern,
                    identification,
                    address,
                    additional,
                    financial
                )
            }

            else -> {
                // A single category, such as [ADDRESS], or any list containing ADDITIONAL lands
                // here. Both patterns receive the same four arguments in the same order.
                getString(
                    R.string.account_identification_pattern,
                    identification,
                    address,
                    additional,
                    financial
                )
            }
        }
    }

    companion object {}
}
