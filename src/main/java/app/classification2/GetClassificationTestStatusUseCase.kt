/*
 * Looks up a classification test's status by fetching the list of tests from the API and mapping
 * the reply onto a sealed result. A failed or bodiless response becomes Error wrapping an
 * ApiErrorException. Any thrown exception is logged as non-fatal and also becomes Error. A
 * successful list yields TestSubmitted only when a test matching the id's category is found.
 */
package app.classification2

import classification.TestStatusInfo
import app.classification.toItems
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException

class GetClassificationTestStatusUseCase(
    private val apiService: MobileApi,
) {

    sealed class GetClassificationTestStatusResult {
        data class TestSubmitted(val test: TestStatusInfo) : GetClassificationTestStatusResult()

        object NotSubmitted : GetClassificationTestStatusResult()

        data class Error(val e: Exception) : GetClassificationTestStatusResult()
    }

    suspend fun getTestStatus(testId: String): GetClassificationTestStatusResult {
        return try {
            val response = apiService.getClassificationTests()
            val tests = response.body()
            if (response.isSuccessful && tests != null) {
                // An empty list goes straight to NotSubmitted before the list is converted.
                if (tests.isEmpty()) {
                    GetClassificationTestStatusResult.NotSubmitted
                } else {
                    // testId only chooses which name to match, so "1" and "2" both select the
                    // first Experienced Retail entry; no match is NotSubmitted.
                    val selectedTest = tests.toItems().selectTect(testId)
                    if (selectedTest != null) {
                        GetClassificationTestStatusResult.TestSubmitted(selectedTest)
                    } else {
                        GetClassificationTestStatusResult.NotSubmitted
                    }
                }
            } else {
                GetClassificationTestStatusResult.Error(
                    ApiErrorException(
                        "GetClassificationTestStatusUseCase",
                        response
                    )
                )
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetClassificationTestStatusUseCase", e)
            GetClassificationTestStatusResult.Error(e = e)
        }
    }

    companion object {}
}

// Picks the professional test for type "3", otherwise the experienced retail one.
private fun List<TestStatusInfo>.selectTect(
    testId: String
): TestStatusInfo? =
    if (testId == "3") {
        // Matching is a case-sensitive substring test on the name, and list order decides between
        // several matches.
        firstOrNull { it.name.contains("Professional") }
    } else {
        firstOrNull { it.name.contains("Experienced Retail") }
    }
