package com.bravenor.ui.settings.twofactorauth

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding2.ProgressButtonBinding
import com.bravenor.R
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import com.bravenor.ui.general.dialogs.buildAlertSheet
import settings.twofactorauth.TwoFactorAuthSettingsViewModel
import util.doOnCheckedChanged
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.clearFragmentResultListeners
import app.ui.directions.viewModelFactory

/**
 * Settings screen for turning SMS, email and biometric two-factor methods on and off.
 */
class TwoFactorAuthSettingsFragment : Fragment(R.layout.two_factor_auth_settings_fragment) {
    private val viewModel: TwoFactorAuthSettingsViewModel by viewModels { viewModelFactory(this) }

    /**
     * Paired with the listeners registered in onResume, using the same two request keys.
     */
    override fun onPause() {
        super.onPause()
        clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the available methods every time the screen comes back, including when returning
        // from the confirmation screen.
        viewModel.loadAvailableTypes()

        // Listeners are set in onResume so that results from the alert sheet buttons are received
        // while the screen is shown; the primary button leads to SMS and the secondary to a voice
        // call.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            viewModel.openSmsVerificationDialog()
        }

        setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ ->
            viewModel.openCallVerificationDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBinding = ProgressButtonBinding.bind(view)

        progressBinding.toolbarView.setupWithNavController(findNavController())

        // Result delivered back from the phone selection dialog
        val phoneSelectionDialog = buildAlertSheet(
            R.id.twoFactorAuthSettingsFragment,
            findNavController(),
            "dialog_rc_phone_selection"
        )
        // Tied to the view lifecycle, so a recreated view observes afresh without a leftover
        // observer.
        phoneSelectionDialog.observe(viewLifecycleOwner) { result ->
            viewModel.onPhoneVerificationMethodSelected(result)
        }

        // The switch change is only a request; the view model decides whether confirmation is
        // needed before anything changes.
        progressBinding.smsSwitch.settingSwitch.doOnCheckedChanged { isChecked ->
            viewModel.onTypeSwitchChanged(
                isEnabled = isChecked,
                type = TwoFactorAuthMethod.Type.Phone
            )
        }

        progressBinding.biometricSwitch.settingSwitch.doOnCheckedChanged { isChecked ->
            viewModel.setTwoFactorAuthBiometricSettings(shouldBeEnabled = isChecked)
        }

        progressBinding.emailSwitch.settingSwitch.doOnCheckedChanged { isChecked ->
            viewModel.onTypeSwitchChanged(
                isEnabled = isChecked,
                type = TwoFactorAuthMethod.Type.Email
            )
        }

        // The title opens an explanation of biometric sign-in, and the info icon marks it as
        // tappable.
        progressBinding.biometricSwitch.infoIcon.isVisible = true
        progressBinding.biometricSwitch.titleText.setOnClickListener {
            TwoFactorAuthSettingsLearnMoreDialog()
                .show(parentFragmentManager, null)
        }

        progressBinding.phoneNumber.setOnClickListener {
            viewModel.onPhoneNumberClicked()
        }

        progressBinding.updateButton.setOnClickListener {
            viewModel.updateUser()
        }

        launchStateFlowObserver(viewModel.stateFlow) { state ->
            progressBinding.progressLayout.isVisible = state.isLoading
        }

        // Only the confirmation navigation is handled here; other actions are ignored by this
        // screen.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            if (action is ViewAction.NavigateToConfirmationScreen) {
                val directions =
                    TwoFactorAuthSettingsFragmentDirections.actionTfaSettingsToConfirmation(
                        methodType = action.selectedMethod,
                        authMedium = action.authMedium,
                        isActivating = action.isActivating,
                    )
                findNavController().navigate(directions)
            }
        }
    }

    companion object
}
