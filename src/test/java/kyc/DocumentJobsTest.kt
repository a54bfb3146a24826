package kyc

import app.document.ui.AddDemoAccountError
import app.document.ui.DocumentManagementViewModel
import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentCategory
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

/** The identity-document jobs: what is still required, the status screen. */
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

    @Test
    fun statusScreenListsTheSentDocumentsAndWhatIsMissing() {
        val email = signIn(newEmail("status")) { KycRoutes.newClient(this) }.email
        KycRoutes.received(TestBackend.standIn, email, categoryId = 1, typeId = 3, name = "passport.jpg")
        val status = viewModel<DocumentManagementViewModel>()

        val state = await("the document status") { status.stateFlow.value.takeIf { !it.isInProgress && it.categoryStatuses.isNotEmpty() } }

        assertEquals(listOf("passport.jpg"), state.uploadedDocuments.map { it.fileName })
        assertEquals(AddDemoAccountError.MORE_DOCUMENTS_REQUIRED, state.screenState)
        assertEquals(
            mapOf(DocumentCategory.IDENTIFICATION to CategoryStatus.PENDING_APPROVAL, DocumentCategory.ADDRESS to CategoryStatus.NOT_UPLOADED),
            state.categoryStatuses.associate { it.category to it.status },
        )
    }
}
