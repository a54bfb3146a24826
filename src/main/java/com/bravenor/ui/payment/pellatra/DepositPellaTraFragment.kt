/*
 * Shows a deposit summary screen for one payment provider and hands user actions to
 * PellaTraViewModel. Navigation arguments choose the title and are passed to viewModel.init. State
 * from viewModel.stateFlow is rendered by PaymentSummaryObserver, and one-off events from
 * actionChannel go to PaymentActionHandler. Toolbar, submit button, regulator link and
 * details-list copy taps either call the view model or act locally. Listeners are wired and both
 * observers launched before viewModel.init receives the arguments.
 */
package com.bravenor.ui.payment.pellatra

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import app.ui.binding2.PaymentSummaryBinding
import observers.PaymentSummaryObserver
import app.pellatra.PaymentActionHandler
import app.pellatra.PaymentDetailsAdapter
import app.pellatra.DepositPellaTraFragmentArgs
import app.pellatra.PellaTraViewModel
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import app.ui.directions.viewModelFactory

class DepositPellaTraFragment : Fragment(R.layout.deposit_payment_overview_fragment) {
    /**
     * Built through viewModelFactory and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    internal val viewModel by viewModels<PellaTraViewModel> { viewModelFactory(this) }
    internal val navArgs by navArgs<DepositPellaTraFragmentArgs>()

    /**
     * Assigned in init(), so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PaymentDetailsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses behave like the toolbar navigation icon and pop this screen off the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        val binding = PaymentSummaryBinding.bind(view)

        // Campaign deposits to a trading account get their own title
        binding.firstText.text = getStringRes(
            if (navArgs.providerTarget.type == PaymentProviderTarget.Type.TRADING_ACCOUNT && navArgs.providerTarget.campaignId != null) {
                R.string.deposit_bonus
            } else {
                R.string.deposit
            }
        )

        // Runs before the observers launch, so every click handler is in place before any state is
        // rendered.
        binding.init()

        launchStateObserver(viewModel.stateFlow, PaymentSummaryObserver(binding, this))
        launchSharedFlowObserver(viewModel.actionChannel, PaymentActionHandler(this))

        viewModel.init(
            transaction = navArgs.transaction,
            paymentProviderTarget = navArgs.providerTarget,
            paymentProvider = navArgs.provider,
            providerType = navArgs.providerType,
        )
    }

    private fun PaymentSummaryBinding.init() {
        // Binding to the nav controller first and then overriding the icon and click listener
        // keeps the custom icon and routes navigation taps back through the nav controller.
        toolbarView.setupWithNavController(findNavController())
        toolbarView.setNavigationIcon(R.drawable.ic_navigation)
        toolbarView.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbarView.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The view model call's result is dropped and true marks the item as handled.
                // Other ids return false, leaving them to default menu handling.
                R.id.item_support -> viewModel.onSupportClicked().let { true }
                else -> false
            }
        }

        submitBtn.setOnClickListener {
            viewModel.onContinueClicked()
        }

        providerView.onRegulatorClickListener = {
            viewModel.onRegulatorClicked()
        }

        adapter = PaymentDetailsAdapter(
            onCopyClicked = ::onCopyClicked,
        )
        detailsRv.adapter = adapter
        // The list does not take part in nested scrolling and moves with its enclosing scroll
        // container instead.
        detailsRv.isNestedScrollingEnabled = false
    }

    // <editor-fold desc="Action handlers">
    private fun onCopyClicked(value: String?) {
        // getSystemService can return null, and the safe call then skips copying without error.
        // The value is used as both the clip's label and its text.
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText(value, value))
    }
    // </editor-fold desc="Action handlers">
}
