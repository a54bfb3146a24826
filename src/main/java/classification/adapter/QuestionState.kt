/*
 * Lists the kinds of rows a question list can show as a sealed hierarchy, so a when over
 * QuestionState can cover every case.
 */
package classification.adapter

import classification.TestDocument
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.register.brisaren.TestQuestion

sealed class QuestionState {

    data class Header(val name: String) : QuestionState()

    /**
     * documentsPhotos and uploadedDocumentsList are var, so a row's document lists can be replaced
     * in place; both start empty.
     */
    data class Question(
        val isReadOnly: Boolean,
        val name: String,
        val question: TestQuestion,
        val sectionId: String,
        val supportedType: DocumentPhoto.Type,
        var documentsPhotos: List<DocumentPhoto> = listOf(),
        var uploadedDocumentsList: List<TestDocument> = listOf(),
    ) : QuestionState()

    data class QuestionsList(
        val isReadOnly: Boolean,
        val name: String,
        val questions: List<TestQuestion>,
        val sectionIndex: Int,
        val sectionId: String,
        val supportedType: DocumentPhoto.Type,
        var documentsPhotos: List<DocumentPhoto> = listOf(),
        var uploadedDocumentsList: List<TestDocument> = listOf(),
    ) : QuestionState()

    data class CombinedQuestion(val isReadOnly: Boolean, val name: String, val questions: List<TestQuestion>): QuestionState()

    /**
     * isSelected is var, so the declaration's checked state can change without creating a new
     * instance.
     */
    data class Declaration(var isSelected: Boolean = false, val name: String, val question: TestQuestion) : QuestionState()

}
