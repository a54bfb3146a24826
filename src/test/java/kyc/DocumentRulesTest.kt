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
import kyc.KycTestKit.Recorder
import kyc.KycTestKit.app
import kyc.KycTestKit.signInNewClient
import kyc.KycTestKit.viewModel
import kyc.KycTestKit.waitFor

/** The checks around a picked document: the size limit, and what the upload screen shows when the backend refuses a file. */
@RunWith(RobolectricTestRunner::class)
class DocumentRulesTest {

    private val utilityBill = DocumentType(4, "Utility bill")

    private fun picked(name: String, size: Int): Uri = Uri.fromFile(File(app.filesDir, name).apply { writeBytes(ByteArray(size) { 7 }) })

    @Test
    fun aFileOverFourMegabytesIsRefusedBeforeUpload() {
        signInNewClient("too-large")
        val create = viewModel(DocumentCreateViewModel::class.java)
        val effects = Recorder(create.actionChannel)
        create.updateData(DocumentCategory.ADDRESS, utilityBill, "CY")
        create.onGalleryResult(picked("bill.jpg", 4_194_305))
        create.onCropResult(effects.await<DocumentCreateEffect.NavigateToCrop>().documentPhoto)

        effects.await<DocumentCreateEffect.ShowFileTooLargeDialog>()
        assertTrue(effects.items.none { it is DocumentCreateEffect.ShowSuccess })
    }

    @Test
    fun aFileTheBackendRefusesIsListedWithItsNameAndSize() {
        val email = signInNewClient("refused")
        val create = viewModel(DocumentCreateViewModel::class.java)
        val effects = Recorder(create.actionChannel)
        create.updateData(DocumentCategory.ADDRESS, utilityBill, "CY")
        create.onGalleryResult(picked("empty-bill.jpg", 0))
        create.onCropResult(effects.await<DocumentCreateEffect.NavigateToCrop>().documentPhoto)
        create.onDocumentCreated(effects.await<DocumentCreateEffect.ShowSuccess>().document, selfServiceProcess = true)
        effects.await<DocumentCreateEffect.NavigateToUpload>()

        val upload = viewModel(DocumentUploadViewModel::class.java)
        val failed = waitFor("the failed upload") { upload.stateFlow.value as? UploadDocumentsState.UploadFailed }

        val row = failed.items.single() as Item.Failure
        assertEquals("empty-bill.jpg" to 0L, row.name to row.sizeBytes)
        assertTrue(KycRoutes.of(email).documents.isEmpty())
    }
}
