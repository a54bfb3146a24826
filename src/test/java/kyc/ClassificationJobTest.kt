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
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.app
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel
import ui.settings.classification.ClassificationAction

/** Asking to be classified as a professional client: answer the criteria, attach evidence, submit. */
@RunWith(RobolectricTestRunner::class)
class ClassificationJobTest {

    init { TestBackend.standIn }

    @Test
    fun requestingProfessionalClassificationWithEvidence() {
        val email = signIn(newEmail("classification")) { KycRoutes.newClient(this) }.email
        val form = viewModel<ClassificationViewModel>()
        val actions = form.actions()
        await("the signed-in user") { form.user }
        form.initialize("3")
        val items = await("the criteria") { form.stateFlow.value.questions.takeIf { it.isNotEmpty() } }

        val volume = items[0] as QuestionState.Question
        volume.question.setSelectedAnswer("Yes")
        form.onAddDocumentClicked(0, DocumentPhoto.Type.IMAGE)
        form.saveDocument(Uri.fromFile(File(app.filesDir, "statement.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }))
        actions.awaitAction<ClassificationAction.ShowAddedDocument>()
        (items[1] as QuestionState.CombinedQuestion).questions.forEach { it.setSelectedAnswer("Yes") }
        form.onValidateData(items)
        assertTrue("Submit is enabled", form.stateFlow.value.isConfirmButtonEnabled)

        form.onSubmitFields("")
        actions.awaitAction<ClassificationAction.ShowApplicationReceivedDialog>()

        val records = KycRoutes.of(email)
        val answers = records.testAnswers.single()
        assertEquals(setOf("q-volume-yes", "q-portfolio-yes", "q-work-yes"), answers["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet())
        val evidence = records.documents.single()
        assertEquals("7", evidence["category"]!!.jsonObject["id"]!!.jsonPrimitive.content)
        // The backend keys the test id of the evidence under property "20".
        assertEquals(answers["id"], evidence["properties"]!!.jsonObject["20"])
    }
}
