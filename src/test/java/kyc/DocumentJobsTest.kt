package kyc

import android.net.Uri
import app.document.ui.AddDemoAccountError
import app.document.ui.DocumentManagementViewModel
import app.ui.binding.DocumentCreateEffect
import app.ui.binding.DocumentCreateViewModel
import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.RequiredDocuments
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import document.intro.DocumentIntroEffect
import document.intro.DocumentIntroViewModel
import document.intro.UiAction
import document.overview.callbacks.DocumentUploadViewModel
import document.overview.callbacks.NavigationCommand
import document.overview.callbacks.viewCreatedCoroutine
import java.io.File
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.app
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel

/** The identity-document jobs: what is still required, choosing a type and uploading, the status screen. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    init { TestBackend.standIn }

    /** A picked file as the gallery hands it over. */
    private fun pickedFile(name: String, bytes: ByteArray = ByteArray(2048) { (it % 251).toByte() }): Uri =
        Uri.fromFile(File(app.filesDir, name).apply { writeBytes(bytes) })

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
    fun choosingATypeAndUploadingAPassport() {
        val email = signIn(newEmail("upload")) { KycRoutes.newClient(this) }.email
        val overview = viewModel<DocumentUploadViewModel>()
        val commands = overview.actions()
        overview.viewCreatedCoroutine(RequiredDocuments(1, 1, emptyList()))
        await("the two document sections") { overview.userInfo?.let { overview.addressItems.takeIf { overview.identificationItems.isNotEmpty() && it.isNotEmpty() } } }

        overview.loadCategoryItems(DocumentCategory.IDENTIFICATION)
        val types = commands.awaitAction<NavigationCommand.NavigateToDocumentType>().types
        assertEquals(listOf("Identity card", "Driving licence", "Passport"), types.map { it.name })
        val passport = types.single { it.name == "Passport" }

        val create = viewModel<DocumentCreateViewModel>()
        val effects = create.actions()
        create.updateData(DocumentCategory.IDENTIFICATION, passport, "CY")
        create.onGalleryResult(pickedFile("passport.jpg"))
        create.onCropResult(effects.awaitAction<DocumentCreateEffect.NavigateToCrop>().documentPhoto)
        val document = effects.awaitAction<DocumentCreateEffect.ShowSuccess>().document
        overview.onDocumentUploaded(document)

        val item = await("the uploaded passport") { overview.identificationItems.singleOrNull { it.uploadState == UploadDocumentsState.Uploaded } }
        val stored = KycRoutes.of(email).documents.single()
        assertEquals(passport, item.type)
        assertEquals(stored["id"]!!.jsonPrimitive.content, item.frontRemoteId)
        assertEquals("3", stored["type"]!!.jsonObject["id"]!!.jsonPrimitive.content)
        assertEquals("CY", stored["countryId"]!!.jsonPrimitive.content)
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
