/*
 * Drives a tabbed dashboard screen whose view binding is created in onCreateView and must exist
 * before onViewCreated runs. onViewCreated wires the toolbar, a three-page pager with its tabs,
 * pull-to-refresh and the unverified banner background, then observes the screen view model's
 * state and one-off actions before asking it to load data. The banner helper switches from the
 * verified view to the unverified view and fills its text, buttons and icon tint. onPause stops
 * three refresh jobs, and onResume restarts only the notifications job.
 */
package com.bravenor.ui.selranex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.ib.loyalty.SolvoViaProgramViewModel
import app.toolbar.BaseToolbarFragment
import app.selranex.ui.ButtonStyle
import app.selranex.ui.SelraNexActionHandler
import app.selranex.ui.SelraNexRefreshListener
import app.selranex.ui.SelraNexTabSelectedListener
import app.selranex.ui.SelraNexViewModel
import app.selranex.ui.ShowLoading
import app.selranex.ui.TabEnabledListener
import app.ui.binding2.FragmentSelraNexBinding
import app.ui.directions.viewModelFactory
import com.bravenor.R
import beldevan.BeldeVanFragment
import beldevan.BeldeVanViewModel
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import com.google.android.material.tabs.TabLayoutMediator
import ui.selranex.reports.BrisaRenPageFragment
import ui.selranex.reports.IbReportsViewModel
import ui.selranex.reports.StateObserverBinder
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver

class SelraNexFragment : BaseToolbarFragment(R.layout.fragment_ib_dashboard) {

    /**
     * Each view model is scoped to this fragment through the same factory and is created lazily on
     * first access.
     */
    private val selraNexViewModel: SelraNexViewModel by viewModels { viewModelFactory(this) }
    internal val ibAccountsViewModel: BeldeVanViewModel by viewModels { viewModelFactory(this) }
    val ibViewModel: SolvoViaProgramViewModel by viewModels { viewModelFactory(this) }
    val ibSettingsViewModel: IbReportsViewModel by viewModels { viewModelFactory(this) }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelraNexBinding

    /**
     * Returns the same instance as selraNexViewModel, so both names share one state.
     */
    val viewModel: SelraNexViewModel get() = selraNexViewModel

    companion object {}

    /**
     * Declared inside the fragment so it can reach getString, requireContext and viewModel. The
     * primary and secondary buttons get the same text and click callback, but each is visible only
     * when buttonStyle matches it. With an empty title, for example from showBanner with null, the
     * title row is hidden.
     */
    fun FragmentSelraNexBinding.showUnverifiedIb(
        description: String,
        buttonStyle: ButtonStyle,
        showActionButtons: Boolean,
        onButtonClicked: (View) -> Unit,
        title: String = "",
        @StringRes btnTextRes: Int,
    ) {
        verifiedIbView.isVisible = false
        unverifiedIbView.isVisible = true
        unverifiedIbTitle.apply {
            isVisible = title.isNotEmpty()
            text = title
        }
        unverifiedIbDescription.apply {
            isVisible = true
            text = description
        }
        unverifiedIbPrimaryButton.apply {
            isVisible = buttonStyle == ButtonStyle.PRIMARY
            text = getString(btnTextRes)
            // setOnClickListener replaces the previous listener, so calling this again does not
            // stack handlers.
            setOnClickListener { onButtonClicked(it) }
        }
        unverifiedIbSecondaryButton.apply {
            isVisible = buttonStyle == ButtonStyle.SECONDARY
            text = getString(btnTextRes)
            setOnClickListener { onButtonClicked(it) }
        }
        ibDemoAccountButton.isVisible = showActionButtons
        // The demo and learning buttons always forward to the view model, whether or not they are
        // visible.
        ibDemoAccountButton.setOnClickListener { viewModel.onDemoAccountClicked() }

        ibLearningMaterialsButton.isVisible = showActionButtons
        ibLearningMaterialsButton.setOnClickListener { viewModel.onLearningMaterialsClicked() }

        // requireContext throws if the fragment is detached when this runs.
        iconImage.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.redAdd)
        )
    }

    /** Shows the unverified banner for an account status; a null title hides the title row. */
    fun showBanner(
        binding: FragmentSelraNexBinding,
        description: String,
        buttonStyle: ButtonStyle,
        showActionButtons: Boolean,
        onButtonClicked: (View) -> Unit,
        title: String?,
        @StringRes btnTextRes: Int,
    ) = binding.showUnverifiedIb(description, buttonStyle, showActionButtons, onButtonClicked, title.orEmpty(), btnTextRes)

    /**
     * attachToRoot is false because the fragment manager adds the returned root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSelraNexBinding
        .inflate(inflater, container, false).also { binding = it }.root

    override fun onPause() {
        super.onPause()
        // onResume restarts only the notifications job, so the contests and info jobs stay stopped
        // after this until something else starts them.
        viewModel.stopRefreshContestsJob()
        viewModel.stopRefreshIbInfoJob()
        viewModel.stopRefreshNotificationsJob()
    }

    override fun onResume() {
        super.onResume()
        // Notifications are refreshed only while at least one carousel is shown
        if (viewModel.isMainCarouselHiddenUseCase().not() ||
            viewModel.isSecondaryCarouselHiddenUseCase().not()
        ) viewModel.startRefreshNotificationsJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindToolbar(binding.toolbarView, viewModel, "Screen=IB")

        // Any result posted under this key hides the banner; the request key and the bundle are
        // ignored.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            with(binding) { unverifiedIbView.isVisible = false }
        }

        // The pages in the order of SelraNexPagerAdapter.Position; the tabs take their titles from them.
        // The contests page follows them once the IB's contests are on (StateCollector kind 5).
        val pagerAdapter = SelraNexPagerAdapter(this, mutableListOf(
            SelraNexPagerAdapter.Page(R.string.ib_tab_wallets) { BeldeVanFragment() },
            SelraNexPagerAdapter.Page(R.string.ib_tab_reports) { BrisaRenPageFragment() },
            SelraNexPagerAdapter.Page(R.string.ib_tab_loyalty) { SolvoViaProgramFragment() },
        ))
        // The adapter must be set before attach, because TabLayoutMediator.attach throws if the
        // pager has no adapter.
        binding.pager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.pager, SelraNexTabSelectedListener(this, pagerAdapter)).attach()
        with(binding.tabLayout) { addOnTabSelectedListener(TabEnabledListener(binding)) }
        binding.refreshLayout.setOnRefreshListener(SelraNexRefreshListener(binding, this))
        binding.unverifiedIbView.setBackgroundColor(
            requireContext().getColor(R.color.surfaceDefault)
        )

        // For each call of the block, a new StateObserverBinder is built from the binding and this
        // fragment, then invoked with the block's receiver.
        launchStateObserver(
            stateFlow = viewModel.stateFlow,
            block = {
                StateObserverBinder(
                    caseIndex = 4,
                    first = binding,
                    second = this@SelraNexFragment,
                )(this)
            },
        )

        // Actions emitted on actionChannel are handed to a handler that holds this fragment.
        launchSharedFlowObserver(
            sharedFlow = viewModel.actionChannel,
            onAction = SelraNexActionHandler(
                fragment = this,
            ),
        )

        // The loading state is set after both observers are launched and before loadData, so the
        // screen can show loading until data arrives.
        viewModel.setState(ShowLoading)
        viewModel.loadData()
        viewModel.observeContests()
        viewModel.observeMainCarousel()
        viewModel.observeSecondaryCarousel()
    }
}
