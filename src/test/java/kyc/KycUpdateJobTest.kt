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
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel

/** The KYC update: the client checks the details, gives a new tax number, and the update is submitted. */
@RunWith(RobolectricTestRunner::class)
class KycUpdateJobTest {

    init { TestBackend.standIn }

    @Test
    fun submittingANewTaxNumber() {
        val email = signIn(newEmail("kyc-update")) { KycRoutes.newClient(this) }.email
        val form = viewModel<MisaLioViewModel>()
        val events = form.actions()
        form.setupInitialStep(KycFlow.NewInfo.id)
        await("the client's details in the form") { form.stateFlow.value.addressLine }

        form.tin = "CY12345678X"
        form.form = DeclarationForm(isChecked = true)
        form.updateState()
        form.proceed(isInitialCall = true)
        val info = events.awaitAction<MisaLioEvent.NavigateToUpload>().userInfo

        val upload = viewModel<KycUploadViewModel>()
        val actions = upload.actions()
        upload.misaLioInfo = info
        upload.viewModelScope.launch { upload.observeUser() }
        actions.awaitAction<KycUploadAction.NavigateToSuccess>()

        val (path, ticket) = KycRoutes.of(email).tickets.single()
        assertEquals("mapi/tickets/kyc-update", path)
        assertEquals("CY12345678X", ticket["taxIdentificationNumber"]!!.jsonPrimitive.content)
        assertEquals("Main Street" to "3030", ticket["street"]!!.jsonPrimitive.content to ticket["zipCode"]!!.jsonPrimitive.content)
    }

    @Test
    fun aTaxNumberOutsideLatinOneIsMarkedAndNothingIsSent() {
        val email = signIn(newEmail("kyc-tin")) { KycRoutes.newClient(this) }.email
        val form = viewModel<MisaLioViewModel>()
        val events = form.actions()
        form.setupInitialStep(KycFlow.NewInfo.id)
        await("the client's details in the form") { form.stateFlow.value.addressLine }

        form.tin = "\u039a\u03a51234"
        form.proceed(isInitialCall = true)

        await("the tax number error") { form.stateFlow.value.isTinNumberError.takeIf { it } }
        assertTrue(events.none { it is MisaLioEvent.NavigateToUpload })
        assertTrue(KycRoutes.of(email).tickets.isEmpty())
    }
}
