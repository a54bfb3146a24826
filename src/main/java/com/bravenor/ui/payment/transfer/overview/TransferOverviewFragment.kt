package com.bravenor.ui.payment.transfer.overview

import actions.ClickActionListener
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import buttons.ButtonClickListener
import app.ib.promo.BranchingCallbackLambda
import clicks.FragmentClickListener
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.TransferOverviewBinding
import info.ExchangeRateInfoClickListener
import app.transfer.overview.TransferOverviewMenuListener
import render.StateRenderLambda
import document.overview.callbacks.DialogResultHandler
import app.transfer.overview2.TransferOverviewActionHandler
import app.transfer.overview2.TransferOverviewFragmentArgs
import app.transfer.overview2.TransferOverviewViewModel
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed

class TransferOverviewFragment
    : Fragment(R.layout.fragment_transfer_overview2)
{
    internal val navArgs by navArgs<TransferOverviewFragmentArgs>()

    val viewModel by viewModels<TransferOverviewViewModel> { viewModelFactory(this) }

    companion object
    {
        private const val RC_CANCEL_TRANSACTION = "dialog_rc_cancel_transfer"
    }

    // Listeners are removed on stop so dialog results arriving while the fragment is not started
    // are not handled by a stale registration.
    override fun onStop()
    {
        super.onStop()
        // The secondary key is cleared too although onStart registers only the primary one, so no
        // older secondary listener survives.
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    override fun onStart()
    {
        super.onStart()
        // Registered again on every start to pair with the clearing in onStop; registering under
        // the same key replaces the earlier listener.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", DialogResultHandler(1, this))
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = TransferOverviewBinding.bind(view)

        // Tied to the view lifecycle so the back callback is dropped with the view and never
        // outlives it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BranchingCallbackLambda(5, this)
        )

        viewBinding.toolbar.run {
            setNavigationOnClickListener(ClickActionListener(4, this@TransferOverviewFragment))
            setOnMenuItemClickListener(TransferOverviewMenuListener(this@TransferOverviewFragment))
        }

        viewBinding.exchangeRateView.setOnInfoClicked(
            ExchangeRateInfoClickListener(3, this)
        )

        viewBinding.cancelButton.setOnClickListener(FragmentClickListener(5, this))
        viewBinding.confirmButton.setOnClickListener(ButtonClickListener(7, this))

        // Observers are attached before initialize, so the first state and any actions it emits
        // are not missed.
        launchStateFlowObserver(viewModel.state, StateRenderLambda(3, viewBinding, this))
        launchSharedFlowObserver(viewModel.actions, TransferOverviewActionHandler(this))

        // Runs on every view creation, including re-creation after a back-stack return; initialize
        // must tolerate repeated calls.
        viewModel.initialize(navArgs.transferItem, navArgs.walletFlow)
    }

    fun showCancelDialog()
    {
        // The request code lets the result listener tell this cancel-confirmation dialog apart
        // from other dialogs.
        TransferOverviewNavigation.create(
            requestCode = RC_CANCEL_TRANSACTION,
            title = getString(R.string.transfer_cancel_confirmation_title),
            primaryButtonRes = R.string.cancel_transfer_yes,
            secondaryButtonRes = R.string.cancel_transfer_no
        ).also { navigateWhenResumed(it) }
    }

}
