package kyc

import android.net.Uri
import app.ui.binding.DocumentCreateEffect
import app.ui.binding.DocumentCreateViewModel
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.ui.register.document.upload.DocumentUploadViewModel
import com.bravenor.ui.register.document.upload.Item
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** What the upload screen shows when the backend refuses a file (the size limit is in DocumentScreensTest). */
@RunWith(RobolectricTestRunner::class)
class DocumentRulesTest {

    init { TestBackend.standIn }

    private val utilityBill = DocumentType(4, "Utility bill")

    /**
     * Writes size bytes into the app's files directory and returns a file Uri for it; a size of 0
     * leaves the file empty.
     */
    private fun picked(name: String, size: Int): Uri = Uri.fromFile(File(app.filesDir, name).apply { writeBytes(ByteArray(size) { 7 }) })

    @Test
    fun aFileTheBackendRefusesIsListedWithItsNameAndSize() {
        val email = signIn(newEmail("refused")) { KycRoutes.newClient(this) }.email
        val create = viewModel<DocumentCreateViewModel>()
        val effects = create.actions()
        create.updateData(DocumentCategory.ADDRESS, utilityBill, "CY")
        create.onGalleryResult(picked("empty-bill.jpg", 0))
        // The photo from the crop effect is handed back unchanged as the crop result.
        create.onCropResult(effects.awaitAction<DocumentCreateEffect.NavigateToCrop>().documentPhoto)
        create.onDocumentCreated(effects.awaitAction<DocumentCreateEffect.ShowSuccess>().document, selfServiceProcess = true)
        effects.awaitAction<DocumentCreateEffect.NavigateToUpload>()

        val upload = viewModel<DocumentUploadViewModel>()
        // The as? cast yields null until the state is UploadFailed, so await keeps polling until
        // then.
        val failed = await("the failed upload") { upload.stateFlow.value as? UploadDocumentsState.UploadFailed }

        // The file appears as a single Failure row.
        val row = failed.items.single() as Item.Failure
        assertEquals("empty-bill.jpg" to 0L, row.name to row.sizeBytes)
        assertTrue(KycRoutes.of(email).documents.isEmpty())
    }
}
