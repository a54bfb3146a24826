package ib

import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.ui.settings.ib.registration.CalnoRixViewModel
import ib.questionnaire.IBQuestionnaireViewModel
import ib.questionnaire.QuestionnaireAction
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Applying to the IB programme: the registration screen loads the questionnaire, the client answers and submits it. */
@RunWith(RobolectricTestRunner::class)
class IbApplicationTest {

    init { TestBackend.standIn }

    /** Opens the IB registration screen and hands its questionnaire to the questionnaire screen, as the navigation does. */
    private fun openQuestionnaire(): IBQuestionnaireViewModel {
        val registration = viewModel<CalnoRixViewModel>()
        registration.getCalnoRixData()
        waitUntil("the IB questionnaire") { registration.selectedTest != null }
        assertEquals(IbScheme.DEFAULT, registration.selectedIbScheme)
        return viewModel<IBQuestionnaireViewModel>().apply {
            test = registration.selectedTest
            ibScheme = registration.selectedIbScheme
            loadQuestionsForStep()
        }
    }

    private fun IBQuestionnaireViewModel.answerAllBut(skip: String? = null) {
        if (skip != "IB_IN_OTHER_BROKERS") selectAnswer("IB_IN_OTHER_BROKERS", "No")
        if (skip != "HOW_MANY_CLIENTS") selectAnswer("HOW_MANY_CLIENTS", "1-10")
        if (skip != "MARKETING_CHANNELS") answerFreeText("MARKETING_CHANNELS", "My trading blog")
        if (skip != "IB_CONFIRMATION") selectAnswer("IB_CONFIRMATION", "I agree")
    }

    @Test
    fun withoutConfirmingTheAgreementTheApplicationIsRefused() {
        val user = signIn("ib-apply-unconfirmed@example.com")
        val questionnaire = openQuestionnaire()
        val actions = questionnaire.actions()

        questionnaire.answerAllBut(skip = "IB_CONFIRMATION")
        questionnaire.submitTest()
        waitUntil("the error") { actions.any { it is QuestionnaireAction.ShowError } }

        assertTrue(actions.none { it is QuestionnaireAction.NavigateToThankYouPage })
        assertTrue(IbCampaignRoutes.stateOf(user).submittedTests.isEmpty())
        assertEquals(JsonNull, (user.documents.getValue("mapi/account") as JsonObject)["introducingBroker"])
        assertTrue(!questionnaire.stateFlow.value.isInProgress)
    }
}
