package notifications

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import notification.preferences.NotificationPreferencesViewModel
import notificationpreferences.NotificationPreferenceOptionType
import notificationpreferences.NotificationPreferencesAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.record
import stubs.backend.settle
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil
import android.view.View
import android.widget.CompoundButton
import com.bravenor.R
import com.bravenor.ui.notification.preferences.NotificationPreferencesFragment
import settings.openMore
import settings.screen
import settings.tap
import stubs.backend.clickText
import stubs.backend.newEmail

/** The notification preferences screen: loading the client's channels and switching them. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    /**
     * Evaluates TestBackend.standIn when each test instance is built, before any test body talks
     * to the backend.
     */
    init { TestBackend.standIn }

    private fun silent(user: BackendStandIn.User, flag: String) =
        IbCampaignRoutes.stateOf(user).preferences.getValue(flag).jsonPrimitive.boolean

    private fun open(user: BackendStandIn.User): Pair<NotificationPreferencesViewModel, List<NotificationPreferencesAction>> {
        val viewModel = viewModel<NotificationPreferencesViewModel>()
        // Recording starts before the load, so no action the load sends is missed.
        val actions = viewModel.actions.record()
        viewModel.getNotificationPreferences()
        // The enabled screen is the sign that the load finished.
        waitUntil("the preferences of ${user.email}") { viewModel.state.value.notificationPreferencesUiState.isScreenEnabled }
        return viewModel to actions
    }

    @Test
    fun quickTogglesSendOneRequestWithTheLastValues() {
        val user = signIn("prefs-debounce@example.com")
        val (viewModel, _) = open(user)

        // Two toggles in quick succession: e-mail off should store isPlatformRelatedSilent as
        // true, and push on should store isPromotionalSilent as false.
        viewModel.onNotificationPreferenceUpdated(NotificationPreferenceOptionType.EMAIL_NOTIFICATION, false)
        viewModel.onNotificationPreferenceUpdated(NotificationPreferenceOptionType.PUSH_NOTIFICATION, true)
        waitUntil("the update") { IbCampaignRoutes.stateOf(user).preferenceUpdates > 0 }
        // Lets any pending work finish, so the count of one is not checked while a second request
        // could still be on its way.
        settle()

        assertEquals(1, IbCampaignRoutes.stateOf(user).preferenceUpdates)
        assertTrue(silent(user, "isPlatformRelatedSilent"))
        assertFalse(silent(user, "isPromotionalSilent"))
    }

    @Test
    fun theLastChannelSwitchedOffInTheSettingsAsksFirstKeptOnCancelSilencesAllOnOkThenPushIsSwitchedOn() {
        val email = newEmail("prefs")
        // Only e-mail (platform) notifications on.
        val (main, list) = openMore(email) {
            // Every flag is silent except isPlatformRelatedSilent, so only the e-mail row starts
            // checked.
            IbCampaignRoutes.stateOf(this).preferences = JsonObject(listOf("isGeneralSilent", "isPlatformRelatedSilent", "isPromotionalSilent")
                .associateWith { JsonPrimitive(it != "isPlatformRelatedSilent") })
        }
        list.tap(R.id.notificationsView)
        val screen = (main.screen as NotificationPreferencesFragment).requireView()
        val user = TestBackend.standIn.users.getValue(email)
        // Each row holds its own settingsSwitch, so the switch is looked up inside the given row.
        fun switch(row: Int) = screen.findViewById<View>(row).findViewById<CompoundButton>(R.id.settingsSwitch)
        waitUntil("the client's preferences") { switch(R.id.email_row).isChecked }
        // Switching off the last channel asks first; cancelled, the switch shows it on again and nothing is sent.
        screen.findViewById<View>(R.id.email_row).tap(R.id.settingsSwitch)
        main.clickText("Cancel")
        assertTrue(switch(R.id.email_row).isChecked)
        assertEquals(0, IbCampaignRoutes.stateOf(user).preferenceUpdates)
        // Confirmed, every channel is silenced.
        screen.findViewById<View>(R.id.email_row).tap(R.id.settingsSwitch)
        main.clickText("OK")
        // After OK, the waits and assertions expect all three flags to be stored as silent.
        waitUntil("the opt-out at the stand-in") { silent(user, "isPlatformRelatedSilent") }
        assertTrue(silent(user, "isGeneralSilent") && silent(user, "isPromotionalSilent"))
        assertFalse(switch(R.id.email_row).isChecked)

        // Switching push on afterwards should clear only isPromotionalSilent; the next lines check
        // that the other two stay silent.
        screen.findViewById<View>(R.id.push_row).tap(R.id.settingsSwitch)
        waitUntil("the update to reach the backend") { !silent(user, "isPromotionalSilent") }
        assertTrue(switch(R.id.push_row).isChecked)
        assertTrue(silent(user, "isPlatformRelatedSilent") && silent(user, "isGeneralSilent"))
    }

    @Test
    fun aFailedLoadShowsTheNoNetworkDialog() {
        val user = signIn("prefs-down@example.com")
        val viewModel = viewModel<NotificationPreferencesViewModel>()
        val actions = viewModel.actions.record()
        TestBackend.standIn.maintenanceReason = "upgrade"
        try {
            viewModel.getNotificationPreferences()
            waitUntil("the error dialog for ${user.email}") { actions.any { it is NotificationPreferencesAction.ShowNoNetworkErrorDialog } }
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        // After the failed load, the view model still reports progress and keeps the screen
        // disabled.
        assertTrue(viewModel.state.value.isInProgress)
        assertFalse(viewModel.state.value.notificationPreferencesUiState.isScreenEnabled)
    }
}
