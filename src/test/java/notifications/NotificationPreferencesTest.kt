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

/** The notification preferences screen: loading the client's channels and switching them. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    init { TestBackend.standIn }

    private fun silent(user: BackendStandIn.User, flag: String) =
        IbCampaignRoutes.stateOf(user).preferences.getValue(flag).jsonPrimitive.boolean

    private fun open(user: BackendStandIn.User): Pair<NotificationPreferencesViewModel, List<NotificationPreferencesAction>> {
        val viewModel = viewModel<NotificationPreferencesViewModel>()
        val actions = viewModel.actions.record()
        viewModel.getNotificationPreferences()
        waitUntil("the preferences of ${user.email}") { viewModel.state.value.notificationPreferencesUiState.isScreenEnabled }
        return viewModel to actions
    }

    @Test
    fun quickTogglesSendOneRequestWithTheLastValues() {
        val user = signIn("prefs-debounce@example.com")
        val (viewModel, _) = open(user)

        viewModel.onNotificationPreferenceUpdated(NotificationPreferenceOptionType.EMAIL_NOTIFICATION, false)
        viewModel.onNotificationPreferenceUpdated(NotificationPreferenceOptionType.PUSH_NOTIFICATION, true)
        waitUntil("the update") { IbCampaignRoutes.stateOf(user).preferenceUpdates > 0 }
        settle()

        assertEquals(1, IbCampaignRoutes.stateOf(user).preferenceUpdates)
        assertTrue(silent(user, "isPlatformRelatedSilent"))
        assertFalse(silent(user, "isPromotionalSilent"))
    }

    @Test
    fun switchingOffTheLastChannelAsksFirstAndTheConfirmationSilencesAll() {
        val user = signIn("prefs-optout@example.com") {
            IbCampaignRoutes.stateOf(this).preferences = JsonObject(mapOf(
                "isGeneralSilent" to JsonPrimitive(true), "isPlatformRelatedSilent" to JsonPrimitive(true),
                "isPromotionalSilent" to JsonPrimitive(false),
            ))
        }
        val (viewModel, actions) = open(user)

        viewModel.onNotificationPreferenceUpdated(NotificationPreferenceOptionType.PUSH_NOTIFICATION, false)
        waitUntil("the opt-out warning") { NotificationPreferencesAction.ShowOptOutWarningAlertDialog in actions }
        settle()
        assertEquals(0, IbCampaignRoutes.stateOf(user).preferenceUpdates)

        viewModel.optOutFromAllNotifications()
        waitUntil("the opt-out to reach the backend") { silent(user, "isPromotionalSilent") }
        assertTrue(silent(user, "isGeneralSilent") && silent(user, "isPlatformRelatedSilent"))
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
        assertTrue(viewModel.state.value.isInProgress)
        assertFalse(viewModel.state.value.notificationPreferencesUiState.isScreenEnabled)
    }
}
