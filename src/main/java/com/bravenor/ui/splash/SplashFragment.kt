/*
 * Runs the launch splash screen by binding the view to SplashViewModel. State switches between the
 * device-risk error view and the progress indicator, and emitted actions go to
 * SplashActionHandler. On view creation, deep-link data from MainActivity's intent is stored in
 * the view model before the update check starts. Dialog button results are listened for only
 * between onStart and onStop.
 */
package com.bravenor.ui.splash

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import com.bravenor.R
import com.bravenor.databinding.FragmentSplashBinding
import com.bravenor.ui.main.MainActivity

import ui.splash.SplashActionHandler
import ui.splash.SplashViewModel

import app.ui.directions.viewModelFactory
import androidx.core.content.IntentCompat
import com.bravenor.ui.DeepLinkData
import settings.twofactorauth.TwoFactorFragmentResultLambda
import settings.twofactorauth.TwoFactorSettingsLambda
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

/**
 * Splash screen shown when the app is launched.
 * */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    /**
     * Created lazily on first access through viewModelFactory and scoped to this fragment.
     */
    val viewModel by viewModels<SplashViewModel> { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val vb = FragmentSplashBinding.bind(view)

        with(vb) {
            buttonRetry.setOnClickListener {
                // Retry re-enters the splash flow at the device check.
                viewModel.checkDeviceRisk()
            }
            // Exactly one view shows: the error view with retry when device risk is flagged,
            // otherwise progress.
            launchStateFlowObserver(viewModel.stateFlow) { state ->
                errorView.isVisible = state.isDeviceRiskVisible
                progressContainer.isVisible = !state.isDeviceRiskVisible
            }
            // A null action is skipped; each non-null one is applied by a new SplashActionHandler
            // bound to this fragment.
            launchSharedFlowObserver(viewModel.actionChannel) { action -> action?.let(SplashActionHandler(this@SplashFragment)) }

            // Save deep-link data if available and start the splash flow.
            activity?.let {
                // The host activity must be MainActivity for the cast, and the result is null when
                // the extra is absent; it is set before checkUpdateRequired starts the flow.
                viewModel.deepLinkData = IntentCompat.getParcelableExtra(
                    (it as MainActivity).intent, MainActivity.EXTRA_DEEP_LINK_DATA, DeepLinkData::class.java
                )
                viewModel.checkUpdateRequired()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The primary and secondary dialog buttons each get their own result key and handler.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", TwoFactorSettingsLambda(2, this))

        setFragmentResultListener("rq_key_on_secondary_btn_clicked", TwoFactorFragmentResultLambda(1, this))
    }

    override fun onStop() {
        super.onStop()
        // Removes both keys registered in onStart, pairing the listeners with the started period.
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    companion object {}
}
