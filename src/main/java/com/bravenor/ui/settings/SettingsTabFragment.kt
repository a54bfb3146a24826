/*
 * Builds the settings tab screen: a toolbar, a tab strip linked to a pager of settings pages, and
 * an action button, all driven by one SettingsTabViewModel. The view model's state flow enables
 * the action button and feeds ActionButtonRenderer. Its action channel is handed to
 * SettingsActionHandler. Dialog results arrive two ways: choice-dialog observers tied to the view
 * lifecycle, and fragment result listeners that exist only between onStart and onStop.
 */
package com.bravenor.ui.settings

import android.os.Bundle
import com.bravenor.R
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.bravenor.ui.general.dialogs.getChoiceDialogResult
import app.ui.binding2.SettingsActionTabBinding
import app.ui.directions.ActivityFinder
import app.language.settings.ChangeLanguageFragment
import androidx.lifecycle.lifecycleScope
import app.account.model.User
import app.settings.tab.ActionButtonRenderer
import app.settings.tab.ChoiceSelectionHandler
import app.settings.tab.SettingsKeyD
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings.tab.ListSelectionHandler
import app.settings.tab.SettingsActionHandler
import app.settings.tab.SettingsDialogHandler
import app.settings.tab.SettingsDialogResultListener
import app.settings.tab.SettingsPagerAdapter
import app.settings.tab.SettingsTabFragmentArgs
import app.settings.tab.SettingsTabViewModel
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class SettingsTabFragment : ChangeLanguageFragment(2131493025) {

    /**
     * Only a position other than -1 changes the pager's starting page, so -1 keeps the adapter's
     * first page.
     */
    private val navArgs by navArgs<SettingsTabFragmentArgs>()
    /**
     * Scoped to this fragment, so the pager's SettingsListFragment pages reach this same instance
     * through requireParentFragment.
     */
    internal val viewModel: SettingsTabViewModel by viewModels { ActivityFinder.viewModelFactory(this) }
    /**
     * Non-null only from onViewCreated to onDestroyView, so setLoadingState does nothing while no
     * view exists.
     */
    private var binding: SettingsActionTabBinding? = null

    override val contentLayoutId: Int
        get() = 2131298162

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SettingsActionTabBinding.bind(view)
        this.binding = binding

        bindToolbar(binding.toolbar, viewModel, "Screen=My Profile")
        // Both choice-dialog results are observed with viewLifecycleOwner, so their handlers stop
        // when the view is destroyed.
        getChoiceDialogResult(2131298162, findNavController(), "dialog_settings_change_theme")
            .observe(viewLifecycleOwner, ChoiceSelectionHandler(this))
        getChoiceDialogResult(2131298162, findNavController(), "dialog_settings_date_format")
            .observe(viewLifecycleOwner, ListSelectionHandler(this))

        // Arrange Pager
        binding.viewPager.adapter = SettingsPagerAdapter(this)
        // The pager's adapter is set on the line above because the mediator needs it when attach
        // runs; each tab's title comes from the adapter's getTitleRes for that position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(SettingsPagerAdapter.getTitleRes(position))
        }.attach()

        // Observe State
        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            binding.actionButton.isEnabled = !state.isInProgress
        }
        // The action button follows the account's status (SettingsKeyD to ActionButtonRenderer, as the settings tab's
        // state observer pairs them).
        viewLifecycleOwner.lifecycleScope.launch {
            // SettingsKeyD maps each state to a pair, and distinctUntilChanged lets the renderer
            // run only when that pair changes; the cast lets the renderer collect pairs of account
            // status and an untyped second value.
            @Suppress("UNCHECKED_CAST")
            viewModel.stateFlow.map(SettingsKeyD).distinctUntilChanged()
                .collect(ActionButtonRenderer(this@SettingsTabFragment, binding) as FlowCollector<Pair<User.AccountStatus?, Any?>>)
        }

        // Observe Actions
        launchSharedFlowObserver(this, viewModel.actionChannel, SettingsActionHandler(this))

        // Set position
        if (navArgs.position != -1) {
            // Passing false jumps to the page without a smooth-scroll animation.
            binding.viewPager.setCurrentItem(navArgs.position, false)
        }

        // Called only after every observer above has been set up.
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh job is cancelled with the view, while the view model itself stays alive.
        viewModel.refreshUserJob?.cancel()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and cleared in onStop, so dialog button results are handled only
        // while the fragment is started.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", SettingsDialogResultListener(this))
        setFragmentResultListener("rq_key_on_secondary_btn_clicked", SettingsDialogHandler(this))
    }

    override fun onStop() {
        super.onStop()
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    override fun setLoadingState(mustVisible: Boolean) {
        // The content is hidden only when neither the caller asks for it nor a request is in
        // progress. For example, mustVisible false with isInProgress false hides it, but
        // isInProgress true keeps it shown.
        binding?.composeContent?.isGone =
            !mustVisible && !viewModel.stateFlow.value.isInProgress
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun handleAction(action: NavDirections) {
        findNavController().navigate(action)
    }

    // The funding flows start from the wallets on the dashboard, which know the wallet and account
    // each flow needs.
    fun openWithdrawFundsFlow() = handleAction(ActionOnlyNavDirections(R.id.dashboardFragment))

    fun openDepositFundFlow() = handleAction(ActionOnlyNavDirections(R.id.dashboardFragment))

    fun openTransferFundFlow() = handleAction(ActionOnlyNavDirections(R.id.dashboardFragment))

    fun openTransferBankFlow() = handleAction(ActionOnlyNavDirections(R.id.dashboardFragment))

    fun openAddFundFlow() = handleAction(ActionOnlyNavDirections(R.id.dashboardFragment))

    /**
     * Unlike the funding flows above, this goes to a global action rather than the dashboard.
     */
    fun openIbLearnMoreFlow() = handleAction(ActionOnlyNavDirections(R.id.action_global_howIbWorks))

    companion object {}
}
