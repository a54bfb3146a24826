package notifications

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.notification.list.NotificationListFragment
import app.notification2.NotificationListItem
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import settings.openMore
import settings.screen
import settings.settleScreens
import settings.tap
import stubs.backend.texts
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
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.waitUntil
import stubs.backend.tap

/** The notification centre's list opened from the bell: a mark-all-read the backend refuses, a notification opened and one swiped away (settings.PreferencesJobsTest opens one and marks all read there). */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    /** Signs [email] in, taps the main toolbar's bell and returns the centre's list once it shows the client's notifications. */
    private fun openCentre(email: String): Pair<MainActivity, NotificationListFragment> {
        val (main, _) = openMore(email)
        main.click(R.id.main_menu_notifications)
        waitUntil("the client's notifications") { "Platform update" in main.texts() }
        return main to main.screen.childFragmentManager.fragments.single { it.isResumed } as NotificationListFragment
    }

    private fun read(user: BackendStandIn.User, id: String) =
        IbCampaignRoutes.stateOf(user).notifications.single { it["id"]!!.jsonPrimitive.content == id }["isRead"]!!.jsonPrimitive.boolean

    @Test
    fun aMarkAllReadTheBackendRefusesShowsTheErrorAndIsOfferedAgain() {
        val email = newEmail("notes-markall-refused")
        val (main, list) = openCentre(email)
        val user = TestBackend.standIn.users.getValue(email)
        val all = list.requireView().findViewById<View>(R.id.button)
        waitUntil("mark-all-read offered") { all.isEnabled }
        // A shown unread notification was withdrawn by the backend meanwhile: it refuses the whole request.
        IbCampaignRoutes.stateOf(user).notifications.removeIf { it["id"]!!.jsonPrimitive.content == "n-platform" }
        Thread.sleep(210) // the app drops a navigation within 200 ms of the last one
        all.tap()
        waitUntil("the error dialog") { settleScreens(); main.screen is DialogFragment }
        assertTrue(main.texts().toString(), main.getString(R.string.notification_mark_all_read_error_title) in main.texts())
        assertFalse(read(user, "n-welcome"))
        // Closed, the list loads again, still the client's company's only, without the withdrawn one, and marks all read.
        (main.screen as DialogFragment).requireView().tap(R.id.alertSinglePrimaryButton)
        waitUntil("the list loaded again") { "Platform update" !in main.texts() && "Promotion" in main.texts() && all.isEnabled }
        assertFalse(main.texts().toString(), "For another company" in main.texts())
        Thread.sleep(210)
        all.tap()
        waitUntil("the client's notifications read at the stand-in") { read(user, "n-welcome") }
        assertFalse(read(user, "n-other-company"))
    }

    @Test
    fun anOpenedNotificationShowsItsDateAndTime() {
        val (main, _) = openCentre(newEmail("notes-details-date"))
        main.clickText("Platform update")
        assertEquals(R.id.notificationDetailsFragment, main.destination)
        // It starts at 2021-01-01T00:00:00Z, shown in UTC.
        waitUntil("the notification's date and time") { "New charts are live." in main.texts() && "01-01-2021 00:00" in main.texts() }
    }

    @Test
    fun aSwipedNotificationIsDeletedOnceTheDialogIsConfirmed() {
        val email = newEmail("notes-delete")
        val (main, list) = openCentre(email)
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
        // Marking all read after it is not refused, and the deleted notification stays gone.
        Thread.sleep(210)
        list.requireView().findViewById<View>(R.id.button).tap()
        waitUntil("the others read at the stand-in") { read(user, "n-welcome") }
        waitUntil("the list shown read") { settleScreens(); list.notificationAdapter.snapshot().filterIsInstance<NotificationListItem.NotificationItem>().all { it.notification.isRead } }
        assertFalse(main.screen is DialogFragment)
        assertFalse(main.texts().toString(), "Platform update" in main.texts())
    }
}
