package notifications

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bravenor.R
import com.bravenor.ui.settings.ib.registration.info.CalnoRixInfoFragment
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.ListUpdateCallback
import app.notification.list.NotificationAction
import app.notification.list.NotificationListViewModel
import app.notification.list.NotificationsCollector
import app.notification2.NotificationDiffCallback
import app.notification2.NotificationListItem
import app.toolbar.observeUnreadNotifications
import app.toolbar.refreshUnreadNotifications
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import ibinfo.IbInfoViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import notification.details.NotificationDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.hostScreen
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** The notification centre's list: the client's notifications, marking them read and deleting one. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    init { TestBackend.standIn }

    /**
     * The list screen as its fragment wires it: the view model loads pages for the signed-in client,
     * a paging differ (the adapter's) shows them and reports its snapshot back, and the screen's
     * action handler applies "all read" to the shown items.
     */
    private class ListScreen(val viewModel: NotificationListViewModel) {
        private val noUpdates = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }
        val differ = AsyncPagingDataDiffer(NotificationDiffCallback, noUpdates, Dispatchers.Main, Dispatchers.Main)
        val actions = CopyOnWriteArrayList<NotificationAction>()

        init {
            val screen = CoroutineScope(Dispatchers.Main.immediate)
            screen.launch {
                viewModel.actionChannel.collect {
                    actions += it
                    if (it is NotificationAction.MarkAllNotificationsRead) viewModel.markAllAsRead(it.unreadItems)
                }
            }
            viewModel.loadJob = viewModel.viewModelScope.launch { NotificationsCollector(viewModel, null).collect() }
            screen.launch { viewModel.stateFlow.collectLatest { differ.submitData(it.items) } }
            screen.launch {
                differ.loadStateFlow.collect {
                    if (it.refresh !is LoadState.Error) viewModel.updateItems(differ.snapshot(), it.refresh is LoadState.Loading)
                }
            }
        }

        val items get() = differ.snapshot().items
        val notifications get() = items.filterIsInstance<NotificationListItem.NotificationItem>().map { it.notification }
    }

    private fun openList(user: BackendStandIn.User): ListScreen =
        ListScreen(viewModel<NotificationListViewModel>()).also { screen ->
            waitUntil("the notifications of ${user.email}") { screen.notifications.isNotEmpty() && !screen.viewModel.stateFlow.value.isInProgress }
        }

    private fun readOnServer(user: BackendStandIn.User, id: String) =
        IbCampaignRoutes.stateOf(user).notifications.single { it["id"]!!.jsonPrimitive.content == id }["isRead"]!!.jsonPrimitive.boolean

    @Test
    fun aFailedMarkAllReadShowsTheErrorAndOffersItAgain() {
        val user = signIn("notes-markall-down@example.com")
        val screen = openList(user)
        TestBackend.standIn.maintenanceReason = "upgrade"
        try {
            screen.viewModel.onMarkAllReadClick()
            waitUntil("the error dialog") { screen.actions.any { it is NotificationAction.NavigateToMarkAllReadError } }
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        assertTrue(screen.viewModel.stateFlow.value.isMarkAllReadEnabled)
        assertFalse(readOnServer(user, "n-welcome"))
    }

    @Test
    fun openingAnUnreadNotificationMarksItReadOnce() {
        val user = signIn("notes-details@example.com")
        val screen = openList(user)
        val welcome = screen.notifications.single { it.id == "n-welcome" }
        screen.viewModel.onNotificationClick(welcome)
        waitUntil("the details to open") { screen.actions.any { it is NotificationAction.NavigateToNotification } }
        val opened = screen.actions.filterIsInstance<NotificationAction.NavigateToNotification>().single().notification

        val details = viewModel<NotificationDetailsViewModel>()
        details.initialize(opened)
        waitUntil("the notification to be marked read") { details.markedRead }
        assertTrue(readOnServer(user, "n-welcome"))
        assertEquals("Welcome", details.stateFlow.value.title)
    }

    @Test
    fun theToolbarBadgeShowsUntilTheNotificationsAreRead() {
        val user = signIn("notes-badge@example.com")
        // Any screen with the main toolbar: it watches the unread flag and asks for a refresh.
        val toolbar = viewModel<IbInfoViewModel>()
        toolbar.viewModelScope.launch { toolbar.observeUnreadNotifications() }
        toolbar.viewModelScope.launch { toolbar.refreshUnreadNotifications() }
        waitUntil("the unread badge") { toolbar.extendedState.value.isNotificationsBadgeVisible }

        val screen = openList(user)
        screen.viewModel.onMarkAllReadClick()
        waitUntil("every shown notification to be read") { screen.notifications.all { it.isRead } }
        toolbar.viewModelScope.launch { toolbar.refreshUnreadNotifications() }
        // The other company's unread notification is not the client's: no badge for it.
        waitUntil("the badge to go") { !toolbar.extendedState.value.isNotificationsBadgeVisible }
    }

    @Test
    fun aSwipedNotificationIsDeletedOnceTheDialogIsConfirmed() {
        val user = signIn(newEmail("notes-delete"))
        val screen = openList(user)
        // The swiped row's adapter position, which counts the date headers as well.
        val position = screen.items.indexOfFirst { it?.id == "n-platform" }
        screen.viewModel.selectedPosition = position
        screen.viewModel.onDismissDialogResult(AlertSheetDialog.ResultAction.PrimaryButtonClicked(), screen.differ.snapshot())
        waitUntil("the deletion on the server") { "n-platform" in IbCampaignRoutes.stateOf(user).deletedNotifications }
        assertEquals(setOf("n-platform"), IbCampaignRoutes.stateOf(user).deletedNotifications.toSet())
        assertEquals(listOf(NotificationAction.DeleteNotification(position)), screen.actions)
    }

    @Test
    fun aScreenWithTheMainToolbarShowsTheUnreadBadge() {
        signIn(newEmail("notes-badge-screen"))
        // The IB registration screen, one with the main toolbar.
        val host = hostScreen(R.id.calnoRixInfoFragment)
        waitUntil("the IB registration screen") { (host.childFragmentManager.primaryNavigationFragment as? CalnoRixInfoFragment)?.view != null }
        val toolbar = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[IbInfoViewModel::class.java]
        waitUntil("the unread badge") { toolbar.extendedState.value.isNotificationsBadgeVisible }
    }
}
