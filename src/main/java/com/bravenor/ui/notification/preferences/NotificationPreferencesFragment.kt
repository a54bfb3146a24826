/*
 * Lets the user see and change push, email and SMS notification preferences. On view creation it
 * first registers confirm-dialog result handlers keyed by request code. It then observes the view
 * model's state, which drives the progress view and the three switch rows. It also observes the
 * view model's actions, which open the system settings or show dialogs. Last, it requests the
 * current preferences. Toggling a row reaches the view model only while the state marks the screen
 * enabled.
 */
package com.bravenor.ui.notification.preferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import binding.NotificationPreferencesFragmentBinding
import com.bravenor.R
import com.bravenor.ui.general.dialogs.getConfirmDialogResult
import com.bravenor.ui.general.dialogs.observeConfirmDialogResult
import com.bravenor.ui.view.SettingsRowView
import app.ui.directions.ActivityFinder
import notificationpreferences.NotificationPreferenceOptionType
import notificationpreferences.NotificationPreferencesAction
import notificationpreferences.NotificationPreferencesUiState
import notification.preferences.NotificationPreferencesViewModel
import util.FlowObservers
import ui.util.navigateWhenResumed
import ui.util.setColoredText

class NotificationPreferencesFragment : Fragment(
    R.layout.notification_preferences_fragment
) {

    internal val viewModel: NotificationPreferencesViewModel by viewModels {
        ActivityFinder.viewModelFactory(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(NotificationPreferencesFragmentBinding.bind(view)) {
            toolbarView.setupWithNavController(findNavController())

            // A confirmed opt-out warning is the step that actually opts the user out of all
            // notifications, matched to its dialog by request code.
            observeConfirmDialogResult(
                getConfirmDialogResult(
                    R.id.notificationPreferencesFragment,
                    findNavController(),
                    REQUEST_CODE_OPT_OUT_ALL_NOTIFICATIONS
                ),
                viewLifecycleOwner
            ) {
                viewModel.optOutFromAllNotifications()
            }

            // Confirming the no-network error dialog retries by fetching the preferences again.
            observeConfirmDialogResult(
                getConfirmDialogResult(
                    R.id.notificationPreferencesFragment,
                    findNavController(),
                    REQUEST_CODE_NO_NETWORK_ERROR
                ),
                viewLifecycleOwner
            ) {
                viewModel.getNotificationPreferences()
            }

            editText.setOnClickListener {
                viewModel.onSetupNotifications()
            }

            editText.setColoredText(
                R.string.notification_preferences_screen_edit_text,
                R.string.notification_preferences_screen_edit_link
            )

            // Every state emission re-applies all three rows, so each switch's checked value and
            // listener follow the latest preferences and screen-enabled flag.
            FlowObservers.observeState(
                fragment = this@NotificationPreferencesFragment,
                liveData = viewModel.state
            ) { viewState ->
                progress.onStateSet(viewState.progressState)

                pushRow.onSetToggleValue(viewState.notificationPreferencesUiState)
                emailRow.onSetToggleValue(viewState.notificationPreferencesUiState)
                smsRow.onSetToggleValue(viewState.notificationPreferencesUiState)
            }

            FlowObservers.observeActions(
                fragment = this@NotificationPreferencesFragment,
                liveData = viewModel.actions
            ) { action ->
                when (action) {
                    NotificationPreferencesAction.NavigateToDeviceNotificationSettings -> {
                        // Opens the system notification settings page for this app;
                        // EXTRA_APP_PACKAGE carries this app's package name so that page targets
                        // it.
                        startActivity(
                            Intent(
                                android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            ).apply {
                                putExtra(
                                    android.provider.Settings.EXTRA_APP_PACKAGE,
                                    requireContext().packageName
                                )
                            }
                        )
                    }

                    is NotificationPreferencesAction.ShowNoNetworkErrorDialog -> {
                        showErrorDialog(
                            this@NotificationPreferencesFragment,
                            REQUEST_CODE_NO_NETWORK_ERROR
                        )
                    }

                    NotificationPreferencesAction.ShowOptOutWarningAlertDialog -> {
                        // The switch just turned off shows the preference again (a cancelled warning changes nothing).
                        listOf(pushRow, emailRow, smsRow).forEach { it.onSetToggleValue(viewModel.state.value.notificationPreferencesUiState) }
                        // This dialog uses the same request code as the result observer registered
                        // above, whose confirmation performs the opt-out.
                        val alertDialog = NotificationDialogs.createDialog(
                            requestCode = REQUEST_CODE_OPT_OUT_ALL_NOTIFICATIONS,
                            title = getString(R.string.opt_out_warning_dialog_title),
                            message = getString(
                                R.string.notifications_preferences_dialog_opt_out_disclaimer
                            ),
                            okText = android.R.string.ok,
                            cancelText = android.R.string.cancel
                        )
                        navigateWhenResumed(alertDialog)
                    }
                }
            }

            // Initial load, issued after the dialog result handlers and the state and action
            // observers are in place.
            viewModel.getNotificationPreferences()
        }
    }

    /**
     * Builds an error dialog with just an OK label; cancelText is left out, so createDialog's
     * default 0 is passed on. The request code selects the result observer; with
     * REQUEST_CODE_NO_NETWORK_ERROR that observer fetches the preferences again.
     */
    fun showErrorDialog(
        fragment: NotificationPreferencesFragment,
        requestCode: String
    ) {
        val dialog = NotificationDialogs.createDialog(
            requestCode = requestCode,
            title = fragment.getString(
                R.string.notifications_preferences_dialog_title
            ),
            message = fragment.getString(
                R.string.notifications_preferences_dialog_message
            ),
            okText = android.R.string.ok
        )
        fragment.navigateWhenResumed(dialog)
    }

    /**
     * Shorthand for a row's switch checked state, used when syncing rows with the state.
     */
    private var SettingsRowView.toggleValue: Boolean
        get() {
            return switchView.isChecked
        }
        set(value) {
            switchView.isChecked = value
        }

    /**
     * Syncs one row with the UI state based on its view id. For example, with
     * isEmailNotificationEnabled false and isScreenEnabled true, the email row is unchecked, and
     * toggling it sends EMAIL_NOTIFICATION with the row's reported Boolean to
     * onNotificationPreferenceUpdated.
     */
    private fun SettingsRowView.onSetToggleValue(
        notificationPreferencesUiState: NotificationPreferencesUiState
    ) {
        toggleValue = when (id) {
            R.id.push_row -> {
                notificationPreferencesUiState.isPushNotificationEnabled
            }

            R.id.email_row -> {
                notificationPreferencesUiState.isEmailNotificationEnabled
            }

            R.id.sms_row -> {
                notificationPreferencesUiState.isSmsNotificationEnabled
            }

            else -> {
                // A row whose id matches none of the three branches is shown unchecked.
                false
            }
        }
        if (notificationPreferencesUiState.isScreenEnabled) {
            onToggleClickListener = { settingsRowView, isNotificationEnabled ->
                val optionType = when (settingsRowView.id) {
                    R.id.email_row -> NotificationPreferenceOptionType.EMAIL_NOTIFICATION
                    R.id.sms_row -> NotificationPreferenceOptionType.SMS_NOTIFICATION
                    R.id.push_row -> NotificationPreferenceOptionType.PUSH_NOTIFICATION
                    else -> throw IllegalArgumentException("No such view id")
                }
                viewModel.onNotificationPreferenceUpdated(optionType, isNotificationEnabled)
            }
        } else {
            // While the screen is disabled the listener is removed, so toggling a row no longer
            // reaches the view model.
            onToggleClickListener = null
        }
    }

    /**
     * These string keys send each dialog's result to its own observer, so they must stay distinct.
     */
    companion object Companion {
        private const val REQUEST_CODE_NO_NETWORK_ERROR = "11"
        private const val REQUEST_CODE_OPT_OUT_ALL_NOTIFICATIONS = "10"
    }
}
