package kyc

import misalio.KycFlow
import misalio.MisaLioEvent
import misalio.MisaLioViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.await
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel

/** The KYC update's submit refuses a tax number outside Latin-1 (its screen test is DocumentScreensTest's J33). */
@RunWith(RobolectricTestRunner::class)
class KycUpdateJobTest {

    init { TestBackend.standIn }

    @Test
    fun aTaxNumberOutsideLatinOneIsMarkedAndNothingIsSent() {
        val email = signIn(newEmail("kyc-tin")) { KycRoutes.newClient(this) }.email
        val form = viewModel<MisaLioViewModel>()
        val events = form.actions()
        form.setupInitialStep(KycFlow.NewInfo.id)
        await("the client's details in the form") { form.stateFlow.value.addressLine }

        form.tin = "\u039a\u03a51234"
        form.onNextClicked()

        await("the tax number error") { form.stateFlow.value.isTinNumberError.takeIf { it } }
        assertTrue(events.none { it is MisaLioEvent.NavigateToUpload })
        assertTrue(KycRoutes.of(email).tickets.isEmpty())
    }
}
