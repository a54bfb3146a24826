package kyc

import document.intro.DocumentIntroEffect
import document.intro.DocumentIntroViewModel
import document.intro.UiAction
import org.junit.Assert.assertEquals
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

/** The documents' intro counts the proofs still required (only a converted lead reaches it, signed out: RegistrationTest's walk can't upload). */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    init { TestBackend.standIn }

    @Test
    fun introAsksForTheProofsNotYetSent() {
        signIn(newEmail("intro")) { KycRoutes.newClient(this) }
        val intro = viewModel<DocumentIntroViewModel>()
        val effects = intro.actions()
        await("the upload button") { intro.stateFlow.value.areButtonsEnabled.takeIf { it } }

        intro.handleAction(UiAction.UploadDocumentClicked)

        val required = effects.awaitAction<DocumentIntroEffect.NavigateToDocumentOverview>().requiredDocuments
        assertEquals(1 to 1, required.identification to required.address)
    }
}
