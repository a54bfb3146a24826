/*
 * Hosts the dashboard screen. It binds the toolbar, shows an alert sheet whose primary button
 * leaves the screen, and embeds the wallet panel as a child fragment. It also connects the view
 * model's state and one-off actions to the view. A user refresh starts each time the view is
 * created and is cancelled when the view is destroyed.
 */
package com.bravenor.ui.seldador

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import com.bravenor.ui.general.dialogs.observePrimaryButton
import com.bravenor.ui.general.dialogs.showAlertSheet
import seldador.SeldaDorActionHandler
import seldador.SeldaDorViewModel
import app.ui.binding2.ComposeAppBarBinding
import app.ui.directions.viewModelFactory
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import pritelin.detail.StateObserverLambda
import seldador.wallet.PaWalletFragment

class SeldaDorFragment :
    BaseToolbarFragment(R.layout.fragment_pa_dashboard) {
    val viewModel: SeldaDorViewModel by viewModels { viewModelFactory() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with refreshUser in onViewCreated, so a refresh still running after the view is
        // gone is stopped.
        viewModel.cancelRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = ComposeAppBarBinding.bind(view)
        bindToolbar(viewBinding.toolbar, viewModel, "Screen=PA")
        // The button observer is tied to viewLifecycleOwner, so it ends with this view; pressing
        // the button pops back with navigateUp.
        findNavController().showAlertSheet(2131297765, "11").observePrimaryButton(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // The child fragment manager restores the wallet fragment after recreation, so adding it
        // only when the container is empty avoids a second copy.
        if (childFragmentManager.findFragmentById(R.id.idSeldaDorFMWallet) == null) {
            childFragmentManager.commit {
                add(R.id.idSeldaDorFMWallet, PaWalletFragment::class.java, null)
            }
        }
        launchStateObserver(viewModel.stateFlow) { StateObserverLambda(2, this@SeldaDorFragment, viewBinding)(this) }
        launchSharedFlowObserver(this, viewModel.actionChannel, SeldaDorActionHandler(this))
        // Called after both observers are launched, so they are already in place when the refresh
        // begins.
        viewModel.refreshUser()
    }

    companion object {}
}
