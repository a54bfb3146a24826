package app.classification2

import classification.TestInfo

/**
 * Loads the answers and documents the client last submitted for one classification test.
 */
interface ClassificationTestRepository {

    sealed class TestInfoResult {
        data class Success(val info: TestInfo) : TestInfoResult()

        data class Failure(val error: Exception) : TestInfoResult()
    }

    suspend fun getTestInfo(companyId: String, testType: String): TestInfoResult
}
