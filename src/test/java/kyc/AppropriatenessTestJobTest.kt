package kyc

import androidx.lifecycle.viewModelScope
import app.ui.register.BrisaRenIntroViewModel
import app.ui.register.IntroAction
import com.bravenor.domain.model.register.brisaren.Test as ApTest
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import com.bravenor.ui.register.brisaren.BrisaRenState.BrisaRenItem.BrisaRenQuestionItem
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import com.bravenor.ui.register.brisaren.getUser
import com.bravenor.ui.register.brisaren.upload.QuadaZaAction
import com.bravenor.ui.register.brisaren.upload.QuadaZaViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.viewModel

/** The appropriateness (BrisaRen) test's failing result, which the screen test (ApTestScreensTest) doesn't reach. */
@RunWith(RobolectricTestRunner::class)
class AppropriatenessTestJobTest {

    init { TestBackend.standIn }

    /** The intro loads the test; its button opens the first step. */
    private fun openTest(): ApTest {
        val intro = viewModel<BrisaRenIntroViewModel>()
        val actions = intro.actions()
        intro.onPrimaryButtonClicked()
        return actions.awaitAction<IntroAction.NavigateToNextStep>().brisaRen
    }

    /** Answers every question of the first step by tapping the radio button with the given answer text. */
    private fun answerFirstStep(test: ApTest, pick: (List<String>) -> String): BrisaRenViewModel {
        val step = viewModel<BrisaRenViewModel>()
        step.brisaRen = test
        step.brisaRenFlow = BrisaRenFlow.REGISTRATION
        step.flowStep = 1
        step.errorCode = null
        step.viewModelScope.launch { step.getUser() }
        val items = await("the questions of step 1") { step.stateFlow.value.items.takeIf { it.isNotEmpty() } }
        items.forEachIndexed { position, item ->
            if (item is BrisaRenQuestionItem) {
                Thread.sleep(510) // the screen ignores a second tap within 500 ms
                step.onRadioAnswerClicked(position, pick(item.question.answers.map { it.name }))
            }
        }
        return step
    }

    private fun submit(test: ApTest): List<QuadaZaAction> {
        val upload = viewModel<QuadaZaViewModel>()
        val actions = upload.actions()
        await("the signed-in user") { upload.user }
        upload.setBrisaRen(test)
        upload.setBrisaRenFlow(BrisaRenFlow.REGISTRATION)
        upload.submitBrisaRen()
        return actions
    }

    @Test
    fun answersWithoutExperienceLeadToTheFailureOutro() {
        signIn(newEmail("ap-fail")) { KycRoutes.newClient(this) }
        val test = openTest()
        answerFirstStep(test) { it.last() }

        val failure = submit(test).awaitAction<QuadaZaAction.NavigateToFailure>()

        assertEquals(false, failure.isClientVulnerable)
    }
}
