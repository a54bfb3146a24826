package kyc

import android.net.Uri
import classification.adapter.QuestionState
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.settings.classification.ClassificationViewModel
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.KycRoutes
import ui.settings.classification.ClassificationAction
import kyc.KycTestKit.Recorder
import kyc.KycTestKit.app
import kyc.KycTestKit.signInNewClient
import kyc.KycTestKit.viewModel
import kyc.KycTestKit.waitFor

/** Asking to be classified as a professional client: answer the criteria, attach evidence, submit. */
@RunWith(RobolectricTestRunner::class)
class ClassificationJobTest {

    @Test
    fun requestingProfessionalClassificationWithEvidence() {
        val email = signInNewClient("classification")
        val form = viewModel(ClassificationViewModel::class.java)
        val actions = Recorder(form.actionChannel)
        waitFor("the signed-in user") { form.user }
        form.initialize("3")
        val items = waitFor("the criteria") { form.stateFlow.value.questions.takeIf { it.isNotEmpty() } }

        val volume = items[0] as QuestionState.Question
        volume.question.setSelectedAnswer("Yes")
        form.onAddDocumentClicked(0, DocumentPhoto.Type.IMAGE)
        form.saveDocument(Uri.fromFile(File(app.filesDir, "statement.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }))
        actions.await<ClassificationAction.ShowAddedDocument>()
        (items[1] as QuestionState.CombinedQuestion).questions.forEach { it.setSelectedAnswer("Yes") }
        form.onValidateData(items)
        assertTrue("Submit is enabled", form.stateFlow.value.isConfirmButtonEnabled)

        form.onSubmitFields("")
        actions.await<ClassificationAction.ShowApplicationReceivedDialog>()

        val records = KycRoutes.of(email)
        val answers = records.testAnswers.single()
        assertEquals(setOf("q-volume-yes", "q-portfolio-yes", "q-work-yes"), answers["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet())
        val evidence = records.documents.single()
        assertEquals("7", evidence["category"]!!.jsonObject["id"]!!.jsonPrimitive.content)
        // The backend keys the test id of the evidence under property "20".
        assertEquals(answers["id"], evidence["properties"]!!.jsonObject["20"])
    }
}
