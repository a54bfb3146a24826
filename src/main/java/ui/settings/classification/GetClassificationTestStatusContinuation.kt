/*
 * Turns the status of a submitted test, as returned by the use case, into a
 * ClassificationTestStatus for the screen, then rebuilds the question items. A submitted test is
 * judged by its status string. Professional users whose test was declined or approved go to
 * loadClassificationTest and get no new status. Other users get a pending, declined or retake
 * state. Errors go to onSubmitFailed and skip the rebuild.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import app.classification2.GetClassificationTestStatusUseCase
import classification.ClassificationTestStatus

suspend fun ClassificationViewModel.getClassificationTestStatus() {
    when (val result = getClassificationTestStatusUseCase.getTestStatus(classificationType)) {
        is GetClassificationTestStatusUseCase.GetClassificationTestStatusResult.TestSubmitted -> {
            val test = result.test
            // Status strings other than these three set no file state, but rebuildItems still runs
            // below.
            when (test.testStatus) {
                "Pending" -> updateFileState(ClassificationTestStatus.PENDING)
                "Declined" -> {
                    if (isProfessionalUser()) {
                        loadClassificationTest()
                    } else if (test.allowRetake) {
                        updateFileState(ClassificationTestStatus.DECLINED_RETAKE)
                    } else {
                        updateFileState(ClassificationTestStatus.DECLINED)
                    }
                }
                "Approved" -> {
                    if (isProfessionalUser()) {
                        loadClassificationTest()
                    } else {
                        updateFileState(ClassificationTestStatus.RETAKE)
                    }
                }
            }
            // Runs after every status branch, including the ones that called
            // loadClassificationTest.
            rebuildItems()
        }
        is GetClassificationTestStatusUseCase.GetClassificationTestStatusResult.NotSubmitted -> {
            // When no test was submitted, professional users see the form read-only and other
            // users see it as not taken.
            if (isProfessionalUser()) {
                updateFileState(ClassificationTestStatus.READ_ONLY)
            } else {
                updateFileState(ClassificationTestStatus.NOT_TAKEN)
            }
            rebuildItems()
        }
        is GetClassificationTestStatusUseCase.GetClassificationTestStatusResult.Error -> {
            onSubmitFailed(result.e)
        }
    }
}
