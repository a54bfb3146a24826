/*
 * Shows the two-factor methods (email, SMS, authenticator app) as switch rows and passes each tap
 * to a handler or the view model, which answers through its state flow and action channel. The
 * loading indicator and the recovery-codes button follow the whole state. Each row collects only
 * its own field through distinctUntilChanged, so it redraws only when that field changes. Actions
 * become navigation to confirmation, recovery codes, authenticator setup, a deactivation alert
 * sheet or a phone picker, or they become an error snackbar. Alert-sheet results are listened for
 * between onResume and onPause, and the methods are reloaded on each resume.
 */
package com.bravenor.ui.settings.twofactorauth

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding2.ProgressButtonBinding
import app.ui.click.PhoneStateObserver
import app.ui.click.SecondaryStateObserver
import app.ui.click.TertiaryStateObserver
import app.ui.directions.DialogDirections
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.twofactorauth.AuthAppSwitchHandler
import settings.twofactorauth.DeactivationConfirmedHandler
import settings.twofactorauth.LoadAvailableTypes
import settings.twofactorauth.SettingsNavigationEvent
import settings.twofactorauth.TwoFAFieldState
import settings.twofactorauth.TwoFactorFragmentResultLambda
import settings.twofactorauth.TwoFactorMethodSelectLambda
import settings.twofactorauth.TwoFactorSettingsLambda
import ui.util.showErrorSnackbar
import com.bravenor.R
import com.bravenor.ui.general.dialogs.buildAlertSheet
import settings.twofactorauth.TwoFactorAuthSettingsViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.clearFragmentResultListeners
import app.ui.directions.viewModelFactory

class TwoFactorAuthSettingsFragment : Fragment(R.layout.two_factor_auth_settings_fragment) {
    val settingsViewModel: TwoFactorAuthSettingsViewModel by viewModels { viewModelFactory(this) }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. A result set while no listener is registered is
        // kept by the FragmentManager and delivered once onResume registers the listener again.
        clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the confirmation screen, so the rows
        // show changes made there. It runs in viewModelScope, so pausing this fragment does not
        // cancel it.
        settingsViewModel.viewModelScope.launch { LoadAvailableTypes(settingsViewModel)() }

        // Listeners are set in onResume so that results from the alert sheet buttons are received
        // while the screen is shown; the primary button confirms turning the method off and the
        // secondary one keeps it, so the rows are loaded again.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            settingsViewModel.viewModelScope.launch { DeactivationConfirmedHandler(settingsViewModel)() }
        }

        setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ ->
            settingsViewModel.viewModelScope.launch { LoadAvailableTypes(settingsViewModel)() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBinding = ProgressButtonBinding.bind(view)

        // The toolbar's title and up button follow the navigation graph.
        progressBinding.toolbar.setupWithNavController(findNavController())

        // Result delivered back from the phone selection dialog
        val phoneSelectionDialog = findNavController().buildAlertSheet(
            R.id.twoFactorAuthSettingsFragment,
            "dialog_rc_phone_selection"
        )
        // Tied to viewLifecycleOwner, so the observation ends with the view. Each result is handed
        // to a new TwoFactorMethodSelectLambda.
        phoneSelectionDialog.observe(viewLifecycleOwner) { result ->
            TwoFactorMethodSelectLambda(this)(result)
        }

        // A tap on a switch is only a request; the handlers decide whether confirmation is needed
        // before anything changes.
        progressBinding.firstSelector.toggleSwitch.setOnClickListener {
            // On a click, isChecked already holds the value after the tap, so a switch that was
            // off passes true.
            TwoFactorSettingsLambda(0, this)(it, progressBinding.firstSelector.toggleSwitch.isChecked)
        }
        progressBinding.secondSelector.toggleSwitch.setOnClickListener {
            // The switch's checked value is not passed here; the handler works only from the view
            // model it is given.
            settingsViewModel.viewModelScope.launch { AuthAppSwitchHandler(settingsViewModel)() }
        }
        progressBinding.thirdSelector.toggleSwitch.setOnClickListener {
            TwoFactorFragmentResultLambda(0, this)(it, progressBinding.thirdSelector.toggleSwitch.isChecked)
        }

        progressBinding.actionButton.setOnClickListener {
            // Goes through the action channel rather than navigating directly, so every navigation
            // passes through the collector below.
            settingsViewModel.sendAction(SettingsNavigationEvent.NavigateToRecoveryCodes)
        }

        // The title opens an explanation of biometric sign-in.
        progressBinding.titleText.setOnClickListener {
            // A null tag is used, and each tap shows a new sheet instance.
            TwoFactorAuthSettingsLearnMoreDialog()
                .show(parentFragmentManager, null)
        }

        launchStateFlowObserver(settingsViewModel.stateFlow) { state ->
            progressBinding.progressContainer.isVisible = state.isLoading
            progressBinding.actionButton.isVisible = state.isRecoveryCodesButtonVisible
        }
        // The three row collectors run in the view's lifecycleScope, so they are cancelled when
        // the view is destroyed and started again on the next onViewCreated.
        val rowsScope = viewLifecycleOwner.lifecycleScope
        rowsScope.launch {
            // Example: a state change that only flips isLoading leaves emailMethodState equal, so
            // distinctUntilChanged drops that emission and the email row is not redrawn.
            settingsViewModel.stateFlow.map { it.emailMethodState }.distinctUntilChanged()
                .collect(PhoneStateObserver(2, this@TwoFactorAuthSettingsFragment, progressBinding))
        }
        rowsScope.launch {
            settingsViewModel.stateFlow.map { it.googleAuthMethodState }.distinctUntilChanged()
                .collect(TertiaryStateObserver(3, this@TwoFactorAuthSettingsFragment, progressBinding))
        }
        rowsScope.launch {
            settingsViewModel.stateFlow.map { it.smsMethodState }.distinctUntilChanged()
                .collect(SecondaryStateObserver(2, this@TwoFactorAuthSettingsFragment, progressBinding))
        }

        // Each action is turned into exactly one navigation or snackbar. Navigation happens here
        // because only the fragment holds the NavController.
        launchSharedFlowObserver(settingsViewModel.actionChannel) { action ->
            when (action) {
                is SettingsNavigationEvent.NavigateToConfirmation -> findNavController().navigate(
                    TwoFactorAuthSettings.TwoFactorAuthSettingsConfirmation(
                        isActivating = action.isActivating,
                        authMedium = action.authMedium,
                        methodType = action.methodType,
                    )
                )
                is SettingsNavigationEvent.NavigateToRecoveryCodes -> findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_twoFactorAuthSettingsFragment_to_recoveryCodesFragment)
                )
                is SettingsNavigationEvent.NavigateToAuthAppSetup -> findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_twoFactorAuthSettingsFragment_to_authAppSetupFragment)
                )
                is SettingsNavigationEvent.NavigateToDeactivationConfirmationDialog -> findNavController().navigate(
                    TwoFactorAuthSettings.create(
                        requestCode = "dialog_rc_deactivate_2fa",
                        title = getString(R.string.two_fa_deactivate_title),
                        message = getString(R.string.two_fa_deactivate_message),
                        primaryButtonRes = R.string.two_fa_deactivate_confirm,
                        secondaryButtonRes = R.string.button_cancel,
                    )
                )
                is SettingsNavigationEvent.NavigateToPhoneSelection -> findNavController().navigate(
                    DialogDirections.singleChoiceDialog(
                        requestCode = "dialog_rc_phone_selection",
                        title = getString(R.string.two_fa_phone_selection_title),
                        items = action.items.toTypedArray(),
                        selectedIndex = action.selectedIndex,
                    )
                )
                is SettingsNavigationEvent.ShowError -> showErrorSnackbar(action.exception)
                // A null action is ignored.
                null -> Unit
            }
        }
    }

    /**
     * Opens the phone picker for the SMS method, with the number in use selected.
     */
    fun editPhoneNumber(state: TwoFAFieldState) {
        // Sends the request as an action, so the picker is opened by the collector in
        // onViewCreated, with the view model's index for the phone in use preselected.
        settingsViewModel.sendAction(
            SettingsNavigationEvent.NavigateToPhoneSelection(
                items = settingsViewModel.countryCodes,
                selectedIndex = settingsViewModel.indexOfSelectedPhone(),
            )
        )
    }

    companion object {}
}
