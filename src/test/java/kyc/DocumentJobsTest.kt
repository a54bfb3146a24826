package kyc

import app.document.usecase.NewUploadDocumentsUseCase
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.RequiredDocuments
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import document.intro.DocumentIntroEffect
import document.intro.DocumentIntroViewModel
import document.intro.UiAction
import document.overview.callbacks.DocumentUploadViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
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

/** The documents' intro counts the proofs still required (only a converted lead reaches it, signed out: RegistrationTest's walk can't upload). */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    /**
     * Reading TestBackend.standIn in the constructor initializes that object before any test body
     * signs in against it.
     */
    init { TestBackend.standIn }

    @Test
    fun introAsksForTheProofsNotYetSent() {
        signIn(newEmail("intro")) { KycRoutes.newClient(this) }
        val intro = viewModel<DocumentIntroViewModel>()
        val effects = intro.actions()
        // takeIf turns false into null, so await keeps polling until the buttons are enabled; the
        // tap below only happens after that.
        await("the upload button") { intro.stateFlow.value.areButtonsEnabled.takeIf { it } }

        intro.handleAction(UiAction.UploadDocumentClicked)

        val required = effects.awaitAction<DocumentIntroEffect.NavigateToDocumentOverview>().requiredDocuments
        // A freshly created client still owes one proof of identity and one proof of address.
        assertEquals(1 to 1, required.identification to required.address)
    }

    /** An identity card whose front was sent before sends only its back, and keeps the front's id apart from the back's. */
    @Test
    fun aCardWhoseFrontWasSentSendsOnlyItsBack() {
        val email = signIn(newEmail("back-only")) { KycRoutes.newClient(this) }.email
        // Writes 1024 bytes into the app's files directory, so each photo is a non-empty file the
        // upload can read.
        fun photo(name: String) = DocumentPhoto(name, File(app.filesDir, name).apply { writeBytes(ByteArray(1024) { 7 }) }, DocumentPhoto.Type.IMAGE)
        // Has both a front and a back photo, with "front-id" passed as the front's existing upload
        // id.
        val card = Document(DocumentCategory.IDENTIFICATION, DocumentType(1, "Identity card"), "CY", photo("front.jpg"), photo("back.jpg"), "front-id", null)
        val upload = viewModel<DocumentUploadViewModel>().uploadDocumentsUseCase
        // single() fails unless exactly one result comes back, and the cast fails unless that
        // result is a Success.
        val sent = runBlocking { upload(listOf(card)) }.single() as NewUploadDocumentsUseCase.UploadResult.Success
        val back = KycRoutes.of(email).documents.single()
        assertEquals("back.jpg", back["name"]!!.jsonPrimitive.content)
        assertEquals("front-id" to back["id"]!!.jsonPrimitive.content, sent.document.uploadFrontId to sent.document.uploadBackId)
    }

    /** A passport made again on the documents' overview takes the listed passport's row, and its new photo is sent. */
    @Test
    fun aPassportMadeAgainTakesTheListedOnesRow() {
        val email = signIn(newEmail("again")) { KycRoutes.newClient(this) }.email
        fun passport(name: String) = Document(DocumentCategory.IDENTIFICATION, DocumentType(3, "Passport"), "CY",
            DocumentPhoto(name, File(app.filesDir, name).apply { writeBytes(ByteArray(1024) { 7 }) }, DocumentPhoto.Type.IMAGE), null, null, null)
        val overview = viewModel<DocumentUploadViewModel>()
        // Requires one of each category, with an empty list as the third argument.
        overview.requiredDocuments = RequiredDocuments(1, 1, emptyList())
        // Seeds one idle identification row and one idle address row, so the passport has a row to
        // fill.
        overview.setUploadLists(listOf(overview.createItem(null, DocumentCategory.IDENTIFICATION, UploadDocumentsState.Idle)),
            listOf(overview.createItem(null, DocumentCategory.ADDRESS, UploadDocumentsState.Idle)))
        overview.onDocumentUploaded(passport("first.jpg"))
        // Waits until the single identification row shows the first passport as uploaded.
        await("the first passport sent") { overview.identificationItems.singleOrNull { it.uploadState is UploadDocumentsState.Uploaded } }

        overview.onDocumentUploaded(passport("second.jpg"))
        await("the second passport at the stand-in") { KycRoutes.of(email).documents.takeIf { it.size == 2 } }
        await("the second passport sent") { overview.identificationItems.takeIf { rows -> rows.all { it.uploadState is UploadDocumentsState.Uploaded } } }
        // Still one identification row, now holding second.jpg, so the second passport replaced
        // the first row instead of adding a new one.
        assertEquals(listOf("second.jpg"), overview.identificationItems.map { it.front?.name })
    }
}
