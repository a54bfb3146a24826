package notifications

import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.ListUpdateCallback
import app.notification.list.NotificationAction
import app.notification.list.NotificationListViewModel
import app.notification.list.NotificationsCollector
import app.notification2.NotificationDiffCallback
import app.notification2.NotificationListItem
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** The notification centre's list: a failed mark-all-read and a swiped notification deleted (settings.PreferencesJobsTest opens the centre from the bell, opens one and marks all read). */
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
}
