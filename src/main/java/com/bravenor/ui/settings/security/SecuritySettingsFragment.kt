/*
 * Shows the security settings screen and asks SecuritySettingsViewModel to reload its data each
 * time the fragment starts. Clicks on the settings row go to the view model, which answers on its
 * action channel with the change password parameters that are turned into navigation. The state
 * flow controls whether that row is shown.
 */
package com.bravenor.ui.settings.security

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import app.ui.binding2.SettingsToolbarBinding
import app.ui.directions.viewModelFactory
import security.SecuritySettingsViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.jalnonor.filter.FragmentActionClickListener
import com.bravenor.ui.view.SettingsRowView
import com.google.android.material.appbar.MaterialToolbar

class SecuritySettingsFragment : Fragment(R.layout.settings_toolbar) {

    private val viewModel: SecuritySettingsViewModel by viewModels { viewModelFactory(this) }

    override fun onStart() {
        super.onStart()
        // Called in onStart rather than onViewCreated, so the settings reload on every start,
        // including when the user comes back to this screen.
        viewModel.loadSecuritySettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SettingsToolbarBinding.bind(view)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setupWithNavController(findNavController())

        binding.settingsRow.setOnClickListener {
            viewModel.onChangePasswordClicked()
        }

        view.findViewById<SettingsRowView>(R.id.firstSettingsRow).setOnClickListener(FragmentActionClickListener(3, this))

        launchStateFlowObserver(viewModel.stateFlow) {
            binding.settingsRow.isVisible = it.testRowVisibility
        }
        launchSharedFlowObserver(viewModel.actionChannel) {
            // A null action is ignored and causes no navigation.
            it ?: return@launchSharedFlowObserver
            findNavController().navigate(
                SecuritySettingsNavigation.ChangePasswordArgs(
                    changePasswordFlow = it.changePasswordFlow,
                    taId = it.taId,
                    isBravenorTraderPlatformAccount = it.isBravenorTraderPlatformAccount,
                ),
            )
        }
    }
}
