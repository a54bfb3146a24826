/*
 * Covers the client preferences reached from the settings tab: the newsletter, theme, date format,
 * communication language, and the notification centre behind the toolbar bell. It also covers the
 * app language chosen from the welcome screen and from the settings list. Most tests open the
 * settings tab for a fresh client and drive it with taps and clicks. They then check two sides:
 * the app's screens and preferences, and the matching records at TestBackend.standIn, read through
 * the private subscribed, read and record helpers. The theme and app-language tests also reach
 * into AppCompatDelegate and the default SharedPreferences. The last test builds a second
 * MainActivity from the restart intent.
 */
package settings

import androidx.appcompat.app.AppCompatDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.settings.tab.SettingsTabViewModel
import com.bravenor.ui.view.CustomRadioButton
import stubs.backend.app
import stubs.backend.windows
import java.lang.ref.WeakReference
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.appbar.MaterialToolbar
import androidx.preference.PreferenceManager
import com.bravenor.R
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.clickText
import stubs.backend.click
import stubs.backend.launch
import com.bravenor.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.graphics.drawable.GradientDrawable
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.backend.destination
import stubs.backend.texts
import stubs.backend.newEmail
import stubs.backend.waitUntil
import stubs.backend.await
import android.graphics.Color
import android.util.TypedValue
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import stubs.backend.tap

/** The client's preferences in the settings list. */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobsTest {

    /**
     * Reads shouldReceiveNewsletter from the client's stored mapi/account document. Each getValue
     * throws if the client, the document or the field is absent.
     */
    private fun subscribed(email: String) =
        TestBackend.standIn.users.getValue(email).documents.getValue("mapi/account").jsonObject.getValue("shouldReceiveNewsletter").jsonPrimitive.boolean

    @Test
    fun theNewsletterIsSubscribedFromTheListAndTheProfilePagesSwitchShowsItUnsubscribesAndSubscribes() {
        val email = newEmail("newsletter")
        val (main, list) = openMore(email)
        // The communication row opens a dialog, and its primary button subscribes the client.
        list.tap(R.id.communicationView)
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultiplePrimaryButton)
        waitUntil("the subscription at the stand-in") { subscribed(email) }

        // The profile page's newsletter switch shows it; switched off, it asks first, and the answer unsubscribes.
        val newsletter = main.openMore(1).findViewById<View>(R.id.followSeminar).findViewById<CompoundButton>(R.id.settingsSwitch)
        // Advances the main looper one second on each check until the switch is enabled again,
        // because a tap on a disabled switch would not reach it.
        fun takesTaps() = waitUntil("the switch to take taps again", 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); newsletter.isEnabled }
        takesTaps()
        // The switch reflects the subscription made through the dialog above.
        assertTrue(newsletter.isChecked)
        newsletter.tap()
        // Switching off opens a confirmation dialog. settleScreens runs before that dialog is read
        // as main.screen.
        settleScreens()
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultipleSecondaryButton)
        waitUntil("the unsubscription at the stand-in") { !subscribed(email) }
        // The dialog's secondary answer unsubscribes the client. The switch is read as off only
        // once it takes taps again.
        takesTaps()
        assertFalse(newsletter.isChecked)
        // Switched on, it subscribes at once.
        newsletter.tap()
        // No dialog this time: switching on subscribes directly.
        waitUntil("the subscription at the stand-in again") { subscribed(email) }
        assertTrue(newsletter.isChecked)
    }

    @Test
    fun theThemeChosenOnTheProfilePageAppliesAndIsKept() {
        val (main, profile) = openMore(newEmail("theme"), position = 1)
        profile.tap(R.id.themeRow)
        // Only this test's activity takes the new mode: those earlier tests in this JVM left behind would be recreated too.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null)
        // AppCompatDelegate's private static sActivityDelegates holds weak references to live
        // delegates, and setting the default night mode recreates each of their activities. Every
        // entry except this activity's is therefore removed through reflection, which depends on
        // that field name.
        @Suppress("UNCHECKED_CAST")
        (delegates as MutableCollection<WeakReference<AppCompatDelegate>>).removeIf { it.get() !== main.delegate }
        // Choosing Dark changes the default night mode for the whole process, which the wait reads
        // back.
        main.clickText("Dark")
        waitUntil("the dark theme") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // The screen drawn again takes the theme's dark background.
        val shown = await("the screen drawn again") { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).lastOrNull { it is MainActivity && it !== main } }
        // Resolves colorBackground in the recreated activity's theme. For a color attribute,
        // TypedValue.data holds the ARGB value.
        val background = TypedValue().also { shown.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        // A luminance below 0.5 counts as dark, and the hex value is the failure message.
        assertTrue(Integer.toHexString(background), Color.luminance(background) < 0.5f)
        // The choice is saved under nightMode in the default preferences, with -1 as the value
        // when the key is missing.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getDefaultSharedPreferences(main).getInt("nightMode", -1))
        // The app's next start (a new process begins in the system's mode) applies it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Resetting the mode and running the application's onCreate again shows that startup reads
        // the saved nightMode back.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theDateFormatChosenOnTheProfilePageIsSaved() {
        val email = newEmail("date-format")
        val (main, profile) = openMore(email, position = 1)
        profile.tap(R.id.dateFormatRow)
        // The sheet's title in the title's text appearance (22sp) inside its 24dp padding.
        assertEquals(listOf("Date format", 22f, 24), main.windows().last().findViewById<TextView>(R.id.tvTitle).let { listOf(it.text.toString(), it.textSize, it.left) })
        // The sheet marks the client's date format.
        assertEquals(listOf("dd/MM/yyyy"), main.windows().last().marked())
        // The chosen format is written to the backend's mapi/me document, where dateFormatType's
        // name reads yyyy-MM-dd.
        main.clickText("yyyy-MM-dd")
        waitUntil("the date format at the stand-in") { record(email, "mapi/me", "dateFormatType") == "yyyy-MM-dd" }
        // ViewModelProvider scoped to the current screen returns that screen's own
        // SettingsTabViewModel, so the test sees the client's date format as the screen holds it.
        val tab = ViewModelProvider(main.screen)[SettingsTabViewModel::class.java]
        waitUntil("the client's new date format") { tab.user?.dateFormat == "yyyy-MM-dd" }
        // Reopening the sheet must now mark only the new format.
        profile.tap(R.id.dateFormatRow)
        assertEquals(listOf("yyyy-MM-dd"), main.windows().last().marked())
    }

    /**
     * Collects every CustomRadioButton in the view tree, depth first. The children of a
     * CustomRadioButton are not searched, because that case is matched first.
     */
    private fun View.radios(): List<CustomRadioButton> = when (this) {
        is CustomRadioButton -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).radios() }
        else -> emptyList()
    }

    /**
     * Returns the optionLabel texts of the checked CustomRadioButtons, in tree order. An empty
     * list means nothing is marked, and two entries would mean two marks.
     */
    private fun View.marked(): List<String> = when (this) {
        is CustomRadioButton -> if (isChecked) listOf(findViewById<TextView>(R.id.optionLabel).text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).marked() }
        else -> emptyList()
    }

    @Test
    fun theCommunicationLanguageChosenOnTheProfilePageIsSaved() {
        val email = newEmail("language")
        val (main, profile) = openMore(email, position = 1)
        profile.tap(R.id.communicationLanguageRow)
        // The sheet marks the client's language; each radio stands left of its label, on its line.
        assertEquals(listOf("English"), main.windows().last().marked())
        // For each option, the radio must end at or before the label's left edge, and their
        // vertical ranges must overlap, so the two share a line.
        main.windows().last().radios().forEach { option ->
            val (radio, label) = listOf(R.id.optionRadio, R.id.optionLabel).map { option.findViewById<View>(it) }
            assertTrue(radio.right <= label.left && label.top < radio.bottom && radio.top < label.bottom)
        }
        main.clickText("Deutsch")
        // communicationLanguage is stored as an object whose name is the language's display name,
        // read here through record.
        waitUntil("the language at the stand-in") { record(email, "mapi/account", "communicationLanguage") == "Deutsch" }
        // The tab's languageViewModel reports the language by code, so Deutsch shows up as de once
        // the app has it.
        val languages = (main.screen as SettingsTabFragment).languageViewModel
        waitUntil("the client's new language") { languages.userLanguageId == "de" }
        profile.tap(R.id.communicationLanguageRow)
        assertEquals(listOf("Deutsch"), main.windows().last().marked())
    }

    @Test
    fun theToolbarsBellOpensTheNotificationCentreWithTheClientsNotificationsAndMarksThemRead() {
        val email = newEmail("bell")
        val (main, _) = openMore(email)
        val toolbar = { (main.screen as SettingsTabFragment).requireView().findViewById<MaterialToolbar>(R.id.toolbar) }
        // The bell's icon with the unread mark is the red one.
        fun marked() = (toolbar().menu.findItem(R.id.main_menu_notifications).icon as GradientDrawable).color!!.defaultColor == 0xFFE53935.toInt()
        // The unread mark depends on the client's notifications, which load after the tab opens.
        waitUntil("the bell's unread mark") { marked() }
        main.click(R.id.main_menu_notifications)
        // Clicking the bell navigates straight to the notification centre.
        assertEquals(R.id.notification_center_fragment, main.destination)
        waitUntil("the client's notifications") { main.texts().containsAll(listOf("Promotion", "A new contest starts soon.", "Platform update")) }
        // An unread notification opened shows and is read at the stand-in.
        assertFalse(read(email, "n-platform"))
        main.clickText("Platform update")
        assertEquals(R.id.notificationDetailsFragment, main.destination)
        // Opening the details both shows the body text and sets isRead at the backend, and the
        // test waits for both together.
        waitUntil("the notification read at the stand-in") { read(email, "n-platform") && "New charts are live." in main.texts() }
        // Its link's button opens the link as the app opens links.
        main.clickText("See charts")
        // The link opens outside the app as a started activity whose data is the link's address.
        assertEquals("https://127.0.0.1/charts", shadowOf(main).nextStartedActivity.dataString)
        main.onBackPressedDispatcher.onBackPressed()
        // settleScreens runs before the screen's resumed child fragment is read, because that
        // fragment holds the mark-all button.
        settleScreens()
        // "All" marks the shown notifications read; the one meant for another company is not the client's.
        val all = (main.screen.childFragmentManager.fragments.single { it.isResumed }).requireView()
        // The mark-all button is enabled only after the notifications are back, so the tap waits
        // for it.
        waitUntil("mark-all-read offered") { all.findViewById<View>(R.id.button).isEnabled }
        all.tap(R.id.button)
        waitUntil("the client's notifications read at the stand-in") { listOf("n-promo", "n-platform", "n-welcome").all { read(email, it) } }
        // n-other-company stays unread, because marking all covers only the client's own
        // notifications.
        assertFalse(read(email, "n-other-company"))
        main.onBackPressedDispatcher.onBackPressed()
        settleScreens()
        // Back on the settings tab, the bell loses its red mark once nothing is unread.
        waitUntil("the bell without its mark") { !marked() }
    }

    @Test
    fun theAppLanguageChosenOnTheWelcomeScreenIsKeptAfterACancelAndTheAppRestartsInIt() {
        // launch starts MainActivity, and content_layout is the welcome screen this test begins
        // on.
        val main = launch()
        assertEquals(R.id.content_layout, main.destination)
        val preferences = PreferenceManager.getDefaultSharedPreferences(main)
        // The device's language needs no language file (other languages come through Play Core's split install).
        main.click(R.id.secondary_image)
        main.clickText("System default")
        main.click(R.id.alertMultipleSecondaryButton)
        assertEquals(null, preferences.getString("preferredLanguage", null))

        // In the second round the primary button confirms System default. It is stored as
        // system_default, and the app restarts by starting MainActivity again.
        main.click(R.id.secondary_image)
        main.clickText("System default")
        main.click(R.id.alertMultiplePrimaryButton)
        waitUntil("the language kept") { preferences.getString("preferredLanguage", null) == "system_default" }
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppLanguageChosenInTheSettingsListIsTheOneTheRestartedAppShows() {
        // The preferences are read through the application context, so the check does not depend
        // on which activity is current.
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The app shown in the device's language, then switched to German: its language file is installed first (Play's split install).
        val (main, list) = openMore(newEmail("app-language"))
        // Before the change the activity runs in the device's English locale.
        assertEquals("en", main.resources.configuration.locales[0].language)
        list.tap(R.id.row3)
        main.clickText("Deutsch")
        main.click(R.id.alertMultiplePrimaryButton)
        waitUntil("the language kept") { preferences.getString("preferredLanguage", null) == "de" }
        // A new MainActivity is built from the restart intent. Its configuration must carry de,
        // taken from the saved preference.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("de", restarted.resources.configuration.locales[0].language)
    }

    /**
     * Looks up a notification by id in the client's campaign state and returns its isRead flag.
     * single throws if the id is absent or repeated.
     */
    private fun read(email: String, id: String) = IbCampaignRoutes.stateOf(TestBackend.standIn.users.getValue(email)).notifications
        .single { it.getValue("id").jsonPrimitive.content == id }.getValue("isRead").jsonPrimitive.boolean

    /**
     * Reads the name of an object field in one of the client's stored documents. For example,
     * record(email, "mapi/me", "dateFormatType") gives yyyy-MM-dd after the date-format change.
     */
    private fun record(email: String, document: String, field: String) =
        TestBackend.standIn.users.getValue(email).documents.getValue(document).jsonObject.getValue(field).jsonObject.getValue("name").jsonPrimitive.content
}
