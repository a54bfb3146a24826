/*
 * Exercises the phone-numbers screen that the settings list opens, against the test backend. It
 * covers making a number primary and deleting another, adding a number and verifying it by SMS
 * code, and the errors shown for numbers the backend refuses. Each test gives the client its
 * numbers when the list opens, then drives the screens with clicks and typing. It checks both the
 * texts on screen and the backend's stored records, through phoneNumbers and phoneVerifications.
 * Backend writes land asynchronously from the test's point of view, so each check of the backend
 * or of the list sits inside waitUntil or await.
 */
package settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes
import stubs.backend.WalletSettingsRoutes.givePhoneNumber
import stubs.backend.WalletSettingsRoutes.phoneNumbers
import stubs.backend.awaitEquals
import stubs.backend.waitUntil
import stubs.backend.WalletSettingsRoutes.phoneVerifications
import stubs.backend.await
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.windows
import android.widget.TextView
import com.bravenor.R
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.view.CodeEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/** The client's phone numbers, from the settings list's phone row: made primary, deleted, added and verified; numbers the backend refuses. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberTest {

    /**
     * Reads TestBackend.standIn as each test instance is built, so it exists before any test body
     * runs.
     */
    init { TestBackend.standIn }

    /**
     * Finds the client's one stored record with this number. single throws if none matches or if
     * more than one does, so the lookup also fails on a stored duplicate.
     */
    private fun number(user: BackendStandIn.User, number: String) = user.phoneNumbers().single { it.getValue("number").jsonPrimitive.content == number }

    @Test
    fun theSecondNumberIsMadePrimaryAndTheFirstDeletedFromTheirActions() {
        val email = newEmail("phones")
        val (main, list) = openMore(email) { givePhoneNumber("357", "99000001"); givePhoneNumber("357", "99000002") }
        val user = TestBackend.standIn.users.getValue(email)
        // row10 opens the phone-numbers screen, which is identified by its toolbar title.
        list.tap(R.id.row10)
        assertEquals("Phone numbers", main.screen.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar_view).title.toString())
        main.clickText("357 99000002")
        // The actions sheet's title, the number, in the title's text appearance (22sp) inside the sheet's 24dp padding.
        assertEquals(listOf("357 99000002", 22f, 24), main.windows().last().findViewById<TextView>(R.id.textView).let { listOf(it.text.toString(), it.textSize, it.left) })
        // The sheet's rowChangePassword row and then the dialog's primary button are the steps
        // that make the second number primary, as the wait below confirms at the backend.
        main.click(R.id.rowChangePassword)
        main.click(R.id.alertMultiplePrimaryButton)
        waitUntil("the second number primary at the stand-in") { number(user, "99000002").getValue("isPrimary").jsonPrimitive.boolean }

        // The first, no longer primary: its deletion asked, then stayed; then confirmed.
        waitUntil("the list with the new primary first") { main.texts().let { it.indexOf("357 99000002") in 0 until it.indexOf("357 99000001") } }
        main.clickText("357 99000001")
        main.click(R.id.rowUpdateEmail)
        // The secondary button turns the deletion down. The backend must still hold both numbers
        // at once, with no wait.
        main.click(R.id.alertMultipleSecondaryButton)
        assertEquals(2, user.phoneNumbers().size)
        // The number's actions still show.
        main.click(R.id.rowUpdateEmail)
        // This time the primary button confirms the deletion. The removal is awaited first at the
        // backend and then in the list.
        main.click(R.id.alertMultiplePrimaryButton)
        waitUntil("the first number gone at the stand-in") { user.phoneNumbers().size == 1 }
        // The list must drop 357 99000001 and still show 357 99000002, so an empty list does not
        // pass.
        waitUntil("the first number gone from the list") { "357 99000001" !in main.texts() && "357 99000002" in main.texts() }
    }

    @Test
    fun aMobileNumberIsAddedAndVerifiedWithTheSmsCodeAfterLettersInIt() {
        val email = newEmail("phone-add")
        val (main, list) = openMore(email) { givePhoneNumber("357", "99000001") }
        val user = TestBackend.standIn.users.getValue(email)
        list.tap(R.id.row10)
        main.click(R.id.add_phone)
        // 99a12 holds a letter. The add button stays disabled, the digits-only error shows, and
        // the client keeps its single number at the backend.
        main.type(R.id.numberView, "99a12")
        assertEquals(false, main.find(R.id.addPhoneButton).isEnabled)
        assertEquals("Please enter digits only", (main.find(R.id.phoneNumberDropdownLayout) as TextInputLayout).error)
        assertEquals(1, user.phoneNumbers().size)

        main.type(R.id.numberView, "99000002")
        // The add button turns on only after valid digits are typed, so the test waits before
        // clicking it.
        waitUntil("the add button on") { main.find(R.id.addPhoneButton).isEnabled }
        main.click(R.id.addPhoneButton)
        awaitEquals(R.id.phoneVerifyFragment) { main.destination }
        // The SMS code is taken from the backend's verification records. singleOrNull gives null
        // while there is no verification, or more than one, so the lambda has no code until
        // exactly one exists.
        val sms = await("the SMS") { user.phoneVerifications().values.singleOrNull()?.getValue("code")?.jsonPrimitive?.content }
        // The code is entered only once the verify screen's view model holds a started
        // verification to check it against.
        waitUntil("the screen to take the verification") { (main.screen as PhoneVerifyFragment).viewModel.startedVerification != null }
        (main.find(R.id.codeEditText) as CodeEditText).code = sms
        waitUntil("the number verified at the stand-in") { number(user, "99000002").getValue("isVerified").jsonPrimitive.boolean }
        // After verification the app returns to the add screen, and back then shows the list.
        awaitEquals(R.id.phoneAddFragment) { main.destination }
        main.onBackPressedDispatcher.onBackPressed()
        // Two Verified labels are expected: one for the client's first number and one for the
        // added number, which shows the new one was also marked verified.
        waitUntil("the verified number in the list") { "357 99000002" in main.texts() && main.texts().count { it == "Verified" } == 2 }
    }

    @Test
    fun aNumberTheBackendRefusesIsShownAndNotAdded() {
        val email = newEmail("phone-refused")
        val (main, list) = openMore(email) { givePhoneNumber("357", "99000001") }
        val user = TestBackend.standIn.users.getValue(email)
        list.tap(R.id.row10)
        main.click(R.id.add_phone)
        // Types a number, waits for the add button to turn on, then taps it. Both refused cases
        // use this helper.
        fun add(number: String) {
            main.type(R.id.numberView, number)
            waitUntil("the add button on") { main.find(R.id.addPhoneButton).isEnabled }
            main.click(R.id.addPhoneButton)
        }
        // Digits the add screen lets through, but no number the lookup knows.
        add("123")
        waitUntil("the invalid-number error") { (main.find(R.id.phoneNumberDropdownLayout) as TextInputLayout).error == "Please enter a valid phone number" }
        // The number the client already has.
        add("99000001")
        waitUntil("the duplicate-number message") { main.getString(R.string.phone_add_duplicate_number_warning) in main.texts() }
        // Neither refused attempt added a record at the backend.
        assertEquals(1, user.phoneNumbers().size)
    }
}
