package notifications

import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.notification.list.NotificationListFragment
import com.bravenor.R
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.appbar.MaterialToolbar
import settings.openMore
import settings.screen
import settings.settleScreens
import settings.tap
import stubs.backend.texts
import androidx.paging.LoadState
import androidx.recyclerview.widget.ListUpdateCallback
import app.notification.list.NotificationAction
import app.notification.list.NotificationListViewModel
import app.notification.list.NotificationsCollector
import app.notification2.NotificationDiffCallback
import app.notification2.NotificationListItem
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

/** The notification centre's list: a failed mark-all-read, and a notification swiped away on the centre opened from the bell (settings.PreferencesJobsTest opens one and marks all read there). */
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
        val email = newEmail("notes-delete")
        val (main, _) = openMore(email)
        (main.screen as SettingsTabFragment).requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.main_menu_notifications, 0)
        waitUntil("the client's notifications") { "Platform update" in main.texts() }
        val list = main.screen.childFragmentManager.fragments.single { it.isResumed } as NotificationListFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The swipe reaches the app through the callback it attached to the list.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }.single { it is ItemTouchHelper }) as ItemTouchHelper.Callback
        fun swipeAway(answer: Int) {
            Thread.sleep(210) // the app drops a navigation within 200 ms of the last one
            swipe.onSwiped(rows.findViewHolderForAdapterPosition(list.notificationAdapter.snapshot().indexOfFirst { it?.id == "n-platform" })!!, ItemTouchHelper.LEFT)
            waitUntil("the question") { settleScreens(); main.screen is DialogFragment }
            (main.screen as DialogFragment).requireView().tap(answer)
        }
        // Asked first: cancelled, it stays.
        swipeAway(R.id.alertMultipleSecondaryButton)
        val user = TestBackend.standIn.users.getValue(email)
        assertTrue(IbCampaignRoutes.stateOf(user).deletedNotifications.isEmpty() && "Platform update" in main.texts())
        swipeAway(R.id.alertMultiplePrimaryButton)
        waitUntil("the deletion at the stand-in") { settleScreens(); "n-platform" in IbCampaignRoutes.stateOf(user).deletedNotifications }
        assertEquals(listOf("n-platform"), IbCampaignRoutes.stateOf(user).deletedNotifications.toList())
        waitUntil("the notification gone from the list") { "Platform update" !in main.texts() && "Promotion" in main.texts() }
    }
}
