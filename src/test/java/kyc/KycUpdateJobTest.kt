package kyc

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
import kyc.upload.actions.KycUploadAction
import kyc.upload.actions.KycUploadViewModel
import kyc.upload.actions.observeUser
import misalio.DeclarationForm
import misalio.KycFlow
import misalio.MisaLioEvent
import misalio.MisaLioViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.KycRoutes
import kyc.KycTestKit.Recorder
import kyc.KycTestKit.signInNewClient
import kyc.KycTestKit.viewModel
import kyc.KycTestKit.waitFor

/** The KYC update: the client checks the details, gives a new tax number, and the update is submitted. */
@RunWith(RobolectricTestRunner::class)
class KycUpdateJobTest {

    @Test
    fun submittingANewTaxNumber() {
        val email = signInNewClient("kyc-update")
        val form = viewModel(MisaLioViewModel::class.java)
        val events = Recorder(form.actionChannel)
        form.setupInitialStep(KycFlow.NewInfo.id)
        waitFor("the client's details in the form") { form.stateFlow.value.addressLine }

        form.tin = "CY12345678X"
        form.form = DeclarationForm(isChecked = true)
        form.updateState()
        form.proceed(isInitialCall = true)
        val info = events.await<MisaLioEvent.NavigateToUpload>().userInfo

        val upload = viewModel(KycUploadViewModel::class.java)
        val actions = Recorder(upload.actionChannel)
        upload.misaLioInfo = info
        upload.viewModelScope.launch { upload.observeUser() }
        actions.await<KycUploadAction.NavigateToSuccess>()

        val (path, ticket) = KycRoutes.of(email).tickets.single()
        assertEquals("mapi/tickets/kyc-update", path)
        assertEquals("CY12345678X", ticket["taxIdentificationNumber"]!!.jsonPrimitive.content)
        assertEquals("Main Street" to "3030", ticket["street"]!!.jsonPrimitive.content to ticket["zipCode"]!!.jsonPrimitive.content)
    }

    @Test
    fun aTaxNumberOutsideLatinOneIsMarkedAndNothingIsSent() {
        val email = signInNewClient("kyc-tin")
        val form = viewModel(MisaLioViewModel::class.java)
        val events = Recorder(form.actionChannel)
        form.setupInitialStep(KycFlow.NewInfo.id)
        waitFor("the client's details in the form") { form.stateFlow.value.addressLine }

        form.tin = "\u039a\u03a51234"
        form.proceed(isInitialCall = true)

        waitFor("the tax number error") { form.stateFlow.value.isTinNumberError.takeIf { it } }
        assertTrue(events.items.none { it is MisaLioEvent.NavigateToUpload })
        assertTrue(KycRoutes.of(email).tickets.isEmpty())
    }
}
