package com.bravenor.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.R
import ui.util.navigateWhenResumed
import app.ui.binding2.SettingsRowsBinding
import androidx.lifecycle.lifecycleScope
import app.bindings.BrisaRenStepCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.directions.ActivityFinder
import app.settings.tab.SettingsTabViewModel
import ui.util.launchStateFlowObserver

/**
 * One page of the settings pager, showing the rows that forward clicks to the shared view model.
 */
class SettingsListFragment : Fragment(2131492989) {

    // Shared with the parent settings tab screen
    internal val viewModel: SettingsTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ActivityFinder.viewModelFactory(this) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SettingsRowsBinding.bind(view)

        binding.biometricsView.setOnClickListener { viewModel.onBiometricsClicked() }
        binding.notificationsView.setOnClickListener { viewModel.onNotificationsClicked() }
        binding.privacyPolicyView.setOnClickListener { viewModel.onPrivacyPolicyClicked() }
        binding.logoutView.setOnClickListener { viewModel.onLogoutClicked() }
        binding.twoFactorAuthView.setOnClickListener { viewModel.onTwoFactorAuthClicked() }
        binding.securityView.setOnClickListener { viewModel.onSecurityClicked() }
        binding.legalView.setOnClickListener { viewModel.onLegalClicked() }
        binding.closeAccountView.setOnClickListener { viewModel.onCloseAccountClicked() }
        binding.websiteView.setOnClickListener { viewModel.onWebsiteClicked() }
        binding.contactUsView.setOnClickListener { viewModel.onContactUsClicked() }
        binding.changePasswordView.setOnClickListener { viewModel.onChangePasswordClicked() }
        binding.communicationView.setOnClickListener { viewModel.onCommunicationClicked() }
        binding.helpView.setOnClickListener { viewModel.onHelpClicked() }
        // The numbered rows, with the listener kinds written for this page: close account, documents, sign out,
        // the notification centre and security; their state binder follows the options.
        binding.row4.setOnClickListener(apptest.ActionClickListener(6, this))
        binding.row5.setOnClickListener(app.ui.handlers.FragmentClickListener(4, this))
        binding.row7.setOnClickListener(app.settings.telrania.ClickActionListener(2, this))
        binding.row9.setOnClickListener(pelletix.FragmentClickListener(7, this))
        binding.row12.setOnClickListener(apptest.NavigationClickListener(8, this))
        // The W-8BEN form and the appropriateness test's answers.
        binding.row1.setOnClickListener(app.ui.handlers.ClickCommandListener(3, this))
        binding.row2.setOnClickListener(pritelin.FragmentClickListener(4, this))
        // The W-8BEN form's history (CyreRelFragment, which nothing else opens).
        binding.row14.setOnClickListener { navigateWhenResumed(ActionOnlyNavDirections(R.id.cyreRelFragment)) }
        // The client's phone numbers and profile, the rows that isMyPhoneOptionEnabled and isMyProfileOptionEnabled gate.
        binding.row10.setOnClickListener { navigateWhenResumed(ActionOnlyNavDirections(R.id.nav_graph_add_account)) }
        binding.row11.setOnClickListener { navigateWhenResumed(ActionOnlyNavDirections(R.id.myProfileFragment)) }
        // The app's language: the settings tab is the ChangeLanguageFragment that opens the picker and applies the pick.
        binding.row3.setOnClickListener { (requireParentFragment() as app.language.settings.ChangeLanguageFragment).refreshLanguages() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.map { it.options }.distinctUntilChanged().collect(BrisaRenStepCollector(5, this@SettingsListFragment, binding))
        }
        // The biometrics badge is always shown, whatever the state.
        binding.biometricsView.setBadgeVisible(true)

        // A null user disables the email row until a user is loaded.
        launchStateFlowObserver(this, viewModel.userStateFlow) { user ->
            binding.emailView.isEnabled = user != null
        }
        // Two-factor setup is blocked while an operation is in progress, matching the parent's
        // action button.
        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            binding.twoFactorAuthView.isEnabled = !state.isInProgress
        }
    }
}
