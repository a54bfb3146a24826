/*
 * Opens the settings list for a new client who has been given a phone number and an address at the
 * test backend. It goes to My profile, then to personal details, and compares the six value fields
 * with texts built from the account document the backend itself stored. After each tap, the test
 * confirms the move through the destination id, because the screens change asynchronously.
 */
package settings

import android.view.View
import android.widget.TextView
import com.bravenor.R
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes.giveAddress
import stubs.backend.WalletSettingsRoutes.givePhoneNumber
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.newEmail
import stubs.backend.waitUntil

/** My profile from the settings list's profile row, and the client's own details behind its personal-details row. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    @Test
    fun theProfileRowsPersonalDetailsShowTheClientsOwnDetails() {
        val email = newEmail("profile")
        // The lambda gives the client one phone and one address. The single() on the stored
        // addresses below relies on this address being the only one.
        val (main, list) = openMore(email) { givePhoneNumber("357", "99000001"); giveAddress("Main Street", "Limassol", "Limassol", "3030") }
        // The profile row is disabled until the client has loaded, and a disabled view takes no
        // clicks, so the test waits before tapping it.
        waitUntil("the profile row enabled") { list.findViewById<View>(R.id.row11).isEnabled }
        list.tap(R.id.row11)
        awaitEquals(R.id.myProfileFragment) { main.destination }
        assertEquals("My profile", main.screen.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.materialToolbar).title.toString())
        main.click(R.id.personalDetailsItem)
        awaitEquals(R.id.personalDetailsFragment) { main.destination }

        // The stand-in's records of the client: data.json's new client with the phone and address given above.
        val account = TestBackend.standIn.users.getValue(email).documents.getValue("mapi/account").jsonObject
        val address = account.getValue("addresses").jsonArray.single().jsonObject
        // Local helper that reads the named field of a JSON record as a string. It throws if the
        // field is missing or is not a primitive.
        fun String.of(record: kotlinx.serialization.json.JsonObject) = record.getValue(this).jsonPrimitive.content
        // The order matches the six view ids below. The phone is the country code and number
        // joined by a space. The address joins street, city, state and postal code with ", ",
        // which gives Main Street, Limassol, Limassol, 3030.
        val expected = listOf(
            "${"firstname".of(account)} ${"lastname".of(account)}", email, "357 99000001",
            listOf("street", "city", "state", "postalCode").joinToString(", ") { it.of(address) },
            // The birthday 1990-01-01 in the client's date format (dd/MM/yyyy).
            "01/01/1990", address.getValue("country").jsonObject.getValue("name").jsonPrimitive.content,
        )
        val screen = main.screen.requireView()
        // The six texts are read again inside awaitEquals, in the same order as expected, so the
        // comparison is made on the screen's current values.
        awaitEquals(expected) {
            listOf(R.id.nameValue, R.id.emailValue, R.id.phoneValue, R.id.addressValue, R.id.birthDateValue, R.id.countryValue)
                .map { screen.findViewById<TextView>(it).text.toString() }
        }
    }
}
