/*
 * Shows the profile settings page, where row taps become view model calls or SettingsAction values
 * and two observers of the view model's state flow redraw the rows. The biometrics switch goes
 * through SettingsSwitchListener, which compares the new switch value with the current state
 * before acting. The state observer then writes that state back into the switch. The view model is
 * scoped to the parent fragment, so it outlives this page and is shared with anything else scoped
 * to that parent.
 */
package app.settings.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding2.SettingsRowPairBinding
import app.jalnonor.filter.ActionClickListener
import app.register.lead.FragmentClickListener
import misalio.NavigationClickListener
import com.bravenor.R
import app.ui.directions.viewModelFactory
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver
import app.ib.promo.ReducerLambda
import document.overview.callbacks.ViewStateBinder

class ProfileFragment : Fragment(R.layout.fragment_settings_sections) {

    // Shared with the parent fragment
    val viewModel: SettingsTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) },
    )

    override fun onStart() {
        super.onStart()
        // Runs on every start, so communication languages are reloaded each time the page becomes
        // visible again, not only on first creation.
        viewModel.loadCommunicationLanguages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = SettingsRowPairBinding.bind(view)
        binding.notificationsRow.setOnClickListener {
            viewModel.showNotificationScreen()
        }
        binding.firstSettingsRow.apply {
            setOnClickListener {
                // A tap on the row body flips the switch, so the row and its switch act as one
                // control.
                binding.firstSettingsRow.setSwitchChecked(!binding.firstSettingsRow.switchChecked)
            }
            // The listener acts only when the new value differs from the stored state, so values
            // written by the state observer below do not start a change.
            setSwitchListener(SettingsSwitchListener(this@ProfileFragment))
        }
        binding.classificationRow.apply {
            setOnClickListener {
                viewModel.sendAction(SettingsAction.ShowClassification)
            }
            // Tapping the switch opens classification the same way as tapping the row.
            setSwitchClickedListener {
                viewModel.sendAction(SettingsAction.ShowClassification)
            }
        }
        binding.bankAccountRow.setOnClickListener {
            viewModel.sendAction(SettingsAction.ShowBankAccounts)
        }
        binding.ibProgramRow.setOnClickListener {
            viewModel.sendAction(SettingsAction.ShowIBProgram)
        }
        binding.tradingRow.setOnClickListener {
            viewModel.sendAction(SettingsAction.ShowUnavailableFeature)
        }
        binding.campaignsRow.setOnClickListener {
            viewModel.showCampaignScreen()
        }
        // These rows are looked up by id in the inflated view rather than through the binding.
        view.findViewById<View>(R.id.themeRow).setOnClickListener(FragmentClickListener(3, this))
        view.findViewById<View>(R.id.dateFormatRow).setOnClickListener(NavigationClickListener(2, this))
        view.findViewById<View>(R.id.communicationLanguageRow).setOnClickListener(ActionClickListener(8, this))
        // The newsletter switch (the binding's second row) shows the subscription and subscribes, or asks before unsubscribing.
        binding.secondSettingsRow.setSwitchClickedListener { ReducerLambda(9, this)(it) }
        // Renders only the newsletter pair from NotificationPairMapper, separately from the
        // full-state observer below.
        launchStateObserver(viewModel.stateFlow) { observe(mapState(NotificationPairMapper), ViewStateBinder(5, binding)) }
        // On every state, the biometrics row follows the support and enabled flags, and each
        // navigation row is enabled from its own option flag.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            with(binding) {
                firstSettingsRow.apply {
                    // Without biometrics support the row and its settings are disabled, while the
                    // switch still shows the stored enabled value.
                    isEnabled = state.isBiometricsSupported
                    setSettingsEnabled(state.isBiometricsSupported)
                    setSwitchChecked(state.isBiometricsEnabled)
                }
                notificationsRow.isEnabled = state.options.isNotificationOptionEnabled
                classificationRow.isEnabled = state.options.isClassificationOptionEnabled
                ibProgramRow.isEnabled = state.options.isIBOptionEnabled
                bankAccountRow.isEnabled = state.options.isMyBankAccountsOptionEnabled
                tradingRow.isEnabled = state.options.isTradingOptionEnabled
                campaignsRow.isEnabled = state.options.isCampaignOptionEnabled
            }
        }
    }
}
