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
import ui.util.clearResult
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

/**
 * Splash screen shown when the app is launched.
 * */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    private val viewModel by viewModels<SplashViewModel> { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val vb = FragmentSplashBinding.bind(view)

        with(vb) {
            buttonRetry.setOnClickListener {
                // Retry and the dialog's secondary button both re-enter the splash flow through
                // the same call.
                viewModel.enableSplashView()
            }
            launchStateFlowObserver(viewModel.state) { state ->
                errorView.isVisible = state.isErrorVisible
                progressContainer.isVisible = state.isLoading
            }
            launchSharedFlowObserver(viewModel.action, SplashActionHandler(this@SplashFragment))

            // Save deep-link data if available and start the splash flow.
            activity?.let { viewModel.onActivityCreated((it as MainActivity).intent) }
        }
    }

    override fun onStart() {
        super.onStart()

        // Listeners are set in onStart and their keys cleared in onStop, so a result delivered
        // while stopped is dropped instead of replayed on the next start.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            viewModel.openSignInScreenIfUserLoggedIn()
        }

        setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ ->
            viewModel.enableSplashView()
        }
    }

    override fun onStop() {
        super.onStop()
        clearResult("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    companion object
}
