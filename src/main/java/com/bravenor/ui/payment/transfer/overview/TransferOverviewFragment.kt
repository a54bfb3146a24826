/*
 * Shows the overview of a transfer with its cancel and confirm buttons: it binds the layout,
 * routes toolbar, back and button clicks to listeners, and renders the view model's state. Data
 * flows one way: selectors slice stateFlow into the sending amount, accounts, receiving amount,
 * exchange rate and in-progress flag, and each slice has its own collector that updates one part
 * of the binding. One-off actions from actionChannel go to TransferOverviewActionHandler. Dialogs
 * are opened as directions built by TransferOverviewNavigation, and their primary-button result is
 * listened for only between onStart and onStop.
 */
package com.bravenor.ui.payment.transfer.overview

import app.ui.nci.FragmentClickListener
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import listeners.MultiplexClickListener
import kotlinx.coroutines.flow.FlowCollector
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.TransferOverviewBinding
import app.transfer.overview.TransferOverviewMenuListener
import app.settings.tab.StateCollector
import app.transfer.overview2.ExchangeRateCollector
import app.transfer.overview2.ExchangeRateSelector
import app.transfer.overview2.InProgressSelector
import app.transfer.overview2.TransferFromAmountSelector
import app.transfer.overview2.TransferFromSelector
import app.transfer.overview2.TransferFromToSelector
import app.transfer.overview2.TransferToAmountSelector
import app.transfer.overview2.TransferToSelector
import app.transfer.overview2.TransferOverviewAction
import app.transfer.overview2.TransferViewUpdater
import document.overview.callbacks.DialogResultHandler
import app.transfer.overview2.TransferOverviewActionHandler
import app.transfer.overview2.TransferOverviewFragmentArgs
import app.transfer.overview2.TransferOverviewViewModel
import misalio.FormViewStateCollector
import transfer.TransferLabels
import ui.util.AppFormatters
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed

class TransferOverviewFragment
    : Fragment(R.layout.fragment_transfer_overview2)
{
    // Navigation-graph arguments; transferItem and walletFlow are handed to the view model at the
    // end of onViewCreated.
    internal val navArgs by navArgs<TransferOverviewFragmentArgs>()

    // Fragment-scoped view model built through viewModelFactory(this), so it survives view
    // recreation but not the fragment itself.
    val viewModel by viewModels<TransferOverviewViewModel> { viewModelFactory(this) }

    companion object
    {
        // Request code of the cancel-confirmation dialog; the rate-info dialog uses its own
        // literal code instead.
        private const val RC_CANCEL_TRANSACTION = "dialog_rc_cancel_transfer"
    }

    override fun onStop()
    {
        super.onStop()
        // Removes both dialog result listeners so no result is delivered while the fragment is
        // stopped; onStart registers the primary one again.
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    override fun onStart()
    {
        super.onStart()
        // Registered on every start, paired with the clearing in onStop; only the primary-button
        // key is listened for.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", DialogResultHandler(1, this))
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = TransferOverviewBinding.bind(view)

        // Tied to viewLifecycleOwner, so the callback goes away with the view and is added again
        // on the next onViewCreated; back presses call navigateBack instead of popping the screen
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { navigateBack() }
        )

        viewBinding.toolbar.run {
            setNavigationOnClickListener(FragmentClickListener(4, this@TransferOverviewFragment))
            setOnMenuItemClickListener(TransferOverviewMenuListener(this@TransferOverviewFragment))
        }

        viewBinding.exchangeRateView.setOnInfoClicked {
            // The rate-info dialog has only create's default OK button and is opened through
            // navigateWhenResumed rather than navigating immediately.
            navigateWhenResumed(
                TransferOverviewNavigation.create(
                    requestCode = "dialog_rc_rate_info",
                    title = getString(R.string.transaction_history_rate_info_dialog_title),
                    message = getString(R.string.transaction_history_rate_info_dialog_message),
                )
            )
        }

        viewBinding.cancelButton.setOnClickListener(app.register.lead.FragmentClickListener(5, this))
        viewBinding.confirmButton.setOnClickListener(MultiplexClickListener(7, this))

        // Each observe pairs a selector over stateFlow with the collector that updates its part of
        // the screen.
        launchStateObserver(viewModel.stateFlow) {
            observe(mapState(TransferFromAmountSelector), TransferViewUpdater(0, this@TransferOverviewFragment, viewBinding))
            observe(mapState(TransferFromSelector), StateCollector(1, viewBinding, this@TransferOverviewFragment))
            // The receiving side: its account, and the amount that arrives when the currencies differ.
            observe(mapState(TransferToSelector), FlowCollector { item -> item?.let { viewBinding.summaryText.text = getString(R.string.transfer_overview_to, TransferLabels.displayTitle(resources, it)) } })
            // Both amount and currency must be non-null; otherwise the view keeps its previous
            // text. Up to two decimals are allowed in the formatted amount.
            observe(mapState(TransferToAmountSelector), FlowCollector { (amount, currency) ->
                if (amount != null && currency != null) viewBinding.toAmountView.text = AppFormatters.formatCurrency(amount = amount, currency = currency, allowedDecimals = 2)
            })
            observe(mapState(TransferFromToSelector), FormViewStateCollector(4, viewBinding, this@TransferOverviewFragment))
            observe(mapState(ExchangeRateSelector), ExchangeRateCollector(viewBinding))
            // No second confirm while a transfer is being created.
            observe(mapState(InProgressSelector), FlowCollector { viewBinding.confirmButton.isEnabled = !it })
        }
        // Every emission is handled by a new TransferOverviewActionHandler bound to this fragment.
        launchSharedFlowObserver(viewModel.actionChannel) { TransferOverviewActionHandler(this@TransferOverviewFragment).invoke(it) }

        // Runs on every view creation, after all observers and listeners are set up, so a
        // recreated view calls initialize again with the same navigation arguments.
        viewModel.initialize(navArgs.transferItem, navArgs.walletFlow)
    }

    // Back and the toolbar's navigation icon both ask before leaving the transfer.
    fun navigateBack() {
        // Nothing is navigated here; only TransferOverviewAction.Close is sent, and what follows
        // depends on how the view model handles it.
        viewModel.sendAction(TransferOverviewAction.Close)
    }

    // Asks whether to cancel the transfer with yes and no buttons under RC_CANCEL_TRANSACTION; the
    // yes (primary) answer returns through the listener registered in onStart.
    fun showCancelDialog()
    {
        TransferOverviewNavigation.create(
            requestCode = RC_CANCEL_TRANSACTION,
            title = getString(R.string.transfer_cancel_confirmation_title),
            primaryButtonRes = R.string.cancel_transfer_yes,
            secondaryButtonRes = R.string.cancel_transfer_no
        ).also { navigateWhenResumed(it) }
    }

}
