package settings

import androidx.fragment.app.DialogFragment
import com.bravenor.R
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.waitUntil

/** The client's preferences in the settings list. */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobsTest {

    private fun subscribed(email: String) =
        TestBackend.standIn.users.getValue(email).documents.getValue("mapi/account").jsonObject.getValue("shouldReceiveNewsletter").jsonPrimitive.boolean

    @Test
    fun theNewsletterIsSubscribedAndUnsubscribed() {
        val email = newEmail("newsletter")
        val (main, list) = openMore(email)
        list.tap(R.id.communicationView)
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultiplePrimaryButton)
        waitUntil("the subscription at the stand-in") { subscribed(email) }

        list.tap(R.id.communicationView)
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultipleSecondaryButton)
        waitUntil("the unsubscription at the stand-in") { !subscribed(email) }
    }
}
