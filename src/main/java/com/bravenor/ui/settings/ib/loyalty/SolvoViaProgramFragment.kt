/*
 * Shows a loyalty program screen as one RecyclerView list, with a header row from TierInfoAdapter
 * above the tier rows from RewardTierAdapter. The adapters are fields of the fragment, so they
 * outlive its view: the list is attached to them in onViewCreated and detached in onDestroyView.
 * Clicks in either adapter go to SolvoViaProgramViewModel, which is shared with the parent
 * fragment. Its stateFlow and actionChannel are observed while the view exists. The toolbar is
 * wired to navigation only when the current graph contains this screen; otherwise the app bar is
 * hidden.
 */
package com.bravenor.ui.settings.ib.loyalty

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import app.ib.loyalty.SolvoViaHeaderItem
import app.ib.loyalty.SolvoViaProgramViewModel
import app.ib.loyalty.NavigateToLiveChatHandler
import app.ib.promo.BranchingStateLambda
import app.selranex.ui.SelraNexViewModel
import app.rewards.tiers.RewardTierAdapter
import app.rewards.tiers.TierDiffCallback
import app.rewards.tiers.TierInfoAdapter
import app.support.MenuAndReportListener
import com.google.android.material.appbar.AppBarLayout
import com.bravenor.R
import com.bravenor.databinding.SolvoViaProgramFragmentBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import ui.util.hasDestination
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import app.ui.directions.viewModelFactory

class SolvoViaProgramFragment : Fragment(R.layout.ib_loyalty_program_fragment) {

    /**
     * Both view models are scoped to the parent fragment, so their state is shared with it and
     * survives this fragment; requireParentFragment throws if there is no parent.
     */
    private val solvoViaViewModel: SolvoViaProgramViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) }
    )
    internal val sharedViewModel: SelraNexViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) }
    )
    val tierAdapter = RewardTierAdapter(
        TierDiffCallback()
    )
    val headerAdapter = TierInfoAdapter()

    init {
        // This starting header has empty texts and is set before any state is observed; by
        // declaration order, the init block runs after headerAdapter is built and before
        // concatAdapter.
        headerAdapter.tierDetails = SolvoViaHeaderItem("", "", "", "", hasNextTier = false, isLoyaltyProgramEligible = true, isLoyaltyProgramEnabled = true)
    }

    /**
     * The header adapter is listed first, so its row always sits above every tier row.
     */
    private val concatAdapter = ConcatAdapter(headerAdapter, tierAdapter)

    internal val viewModel: SolvoViaProgramViewModel
        get() = solvoViaViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Adapters outlive the view, so everything is rebound in full when the screen resumes.
        concatAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SolvoViaProgramFragmentBinding.bind(view)
        setupToolbar(binding)

        binding.solvoViaProgramRecyclerView.adapter = concatAdapter

        headerAdapter.onFindOutMoreClicked = viewModel::onFindOutMoreClicked
        tierAdapter.onItemClicked = viewModel::onTierExpandToggleClicked
        tierAdapter.onGetPrizeClicked = viewModel::onGetPrizeClicked

        // Both observers start only after the list and the click callbacks are in place.
        launchStateObserver(viewModel.stateFlow) { BranchingStateLambda(12, this@SolvoViaProgramFragment)(this) }
        launchSharedFlowObserver(viewModel.actionChannel, NavigateToLiveChatHandler(this))
    }

    override fun onDestroyView() {
        // Binds the view again only to reach the RecyclerView, detaching the long-lived
        // ConcatAdapter before the view is destroyed.
        view?.let { SolvoViaProgramFragmentBinding.bind(it).solvoViaProgramRecyclerView.adapter = null }
        super.onDestroyView()
    }

    private fun setupToolbar(binding: SolvoViaProgramFragmentBinding) {
        with(binding) {
            val fragmentNavController = NavHostFragment.findNavController(this@SolvoViaProgramFragment)
            // The own toolbar is only used when this screen is a destination of the current navigation graph.
            if (fragmentNavController.hasDestination(R.id.solvoViaProgramFragment)) {
                NavigationUI.setupWithNavController(toolbarView, fragmentNavController)
                (solvoViaProgramScrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                    AppBarLayout.ScrollingViewBehavior()
                toolbarView.setOnMenuItemClickListener(MenuAndReportListener(this@SolvoViaProgramFragment))
            } else {
                (solvoViaProgramScrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
                appBarLayout.visibility = View.GONE
            }
        }
    }
}
