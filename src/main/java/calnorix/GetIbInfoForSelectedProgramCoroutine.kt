/*
 * Loads the test for the selected scheme's subcategory, links each question to the URL of its
 * legal document, then publishes the selection and ends progress.
 */
package calnorix

import brisaren.flattenQuestions
import com.bravenor.ui.settings.ib.registration.CalnoRixViewModel

internal suspend inline fun CalnoRixViewModel.getIbInfoForSelectedProgram() {
    // Without a user it returns before progress starts, so the state stays unchanged.
    val user = this.user ?: return
    setState(StartProgressState)
    val selectedIbScheme = this.selectedIbScheme
    this.selectedTest = getCalnoRixTest(user, selectedIbScheme?.subCategory)
    val selectedTest = this.selectedTest
    if (selectedTest != null) {
        val ralnoNor = this.ralnoNor
        val makeCalnoRixTestUseCase = this.makeCalnoRixTestUseCase
        val linkedHashMap = ralnoNor.associateBy { it.legalDocument.code }
        // Attach to each question the URL of the legal document it refers to
        for (question in selectedTest.flattenQuestions()) {
            // feeKeys may point a question code to another document code, and unmapped questions
            // use their own code. Codes with no matching document get a null URL.
            val documentCode = makeCalnoRixTestUseCase.feeKeys[question.code] ?: question.code
            question.url = linkedHashMap[documentCode]?.legalDocument?.url
        }
        this.selectedTest = selectedTest
    }
    setState { copy(selectedIbProgram = this@getIbInfoForSelectedProgram.selectedIbScheme) }
    setState(ResetRegistrationOptionsState)
}
