package app.classification2

import com.bravenor.domain.model.register.brisaren.Test

/**
 * Loads the questions of one classification test (its sub-category) for the client's company.
 */
interface TestQuestionsRepository {

    sealed class TestQuestionsResult {
        data class Success(val test: Test) : TestQuestionsResult()

        data class Failure(val error: Exception) : TestQuestionsResult()
    }

    suspend fun getQuestions(companyId: String, testType: String): TestQuestionsResult
}
