package com.bravenor.ui.settings.ib.registration

import app.account.model.User
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.register.brisaren.Test
import app.document.usecase.IntroducingBrokerDocumentKeys
import app.config.FeatureFlags
import app.ib.AgreementKeyMap
import app.ib.GetCalnoRixTestUseCase
import app.ib.GetUserIbProgramsUseCase
import calnorix.CalnoRixState
import calnorix.onUserCollected
import kotlinx.coroutines.launch
import registration2.GetRalnoNorUseCase
import app.ralnonor.DocumentItem.SingleCheckboxDocumentItem
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase2.UseCase

internal class CalnoRixViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    private val getCalnoRixTestUseCase: GetCalnoRixTestUseCase,
    internal val getRalnoNorUseCase: GetRalnoNorUseCase,
    internal val filterIbRalnoNorUseCase: IntroducingBrokerDocumentKeys,
    private val getAvailableIbProgramsUseCase: GetUserIbProgramsUseCase,
    internal val makeCalnoRixTestUseCase: AgreementKeyMap,
) : MainToolbarMenuViewModel<CalnoRixState, CalnoRixAction>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = CalnoRixState(),
) {
    /**
     * Stays null until the fetch succeeds; code reading it must handle the null.
     */
    var selectedTest: Test? = null
    var selectedIbScheme: IbScheme? = null
    var availableIbPrograms: List<IbScheme> = emptyList()
    var ralnoNor: List<SingleCheckboxDocumentItem> = emptyList()

    /** Loads the user, then the programs, documents and test of the screen. */
    fun getCalnoRixData() {
        viewModelScope.launch {
            observeUser().join()
            user?.let { onUserCollected(it) }
        }
    }

    fun navigateToIbInfo() = sendAction(CalnoRixAction.NavigateToIbInfoPage)

    /** The rewards sheet holds the program details and both terms-and-conditions links. */
    fun showLearnMore() = sendAction(CalnoRixAction.NavigateToIbProgramRewards)

    fun showTermsAndConditions() = sendAction(CalnoRixAction.NavigateToIbProgramRewards)

    fun showMultiTierProgram() = sendAction(CalnoRixAction.NavigateToMultiTierProgram)

    /** Opens the program choice with the selected program checked (-1 when none is). */
    fun showIbSchemesList() = sendAction(
        CalnoRixAction.NavigateToIbProgramChoiceDialog(availableIbPrograms, availableIbPrograms.indexOf(selectedIbScheme)),
    )

    override fun updateToolbar() {
        val currentUser = user
        // Without a signed-in user nothing is fetched and selectedTest keeps its previous value.
        if (currentUser != null) {
            viewModelScope.launch {
                // No subcategory is passed, so the test is requested for the user's legal entity
                // alone; on error selectedTest becomes null rather than keeping a stale test.
                selectedTest = getCalnoRixTest(currentUser, null)
            }
        }
    }

    // Returns the registration test, or reports the error and returns null.
    internal suspend fun getCalnoRixTest(user: User, subCategory: Int?): Test? {
        return when (
            val result = getCalnoRixTestUseCase(
                GetCalnoRixTestUseCase.Params(user.legalEntity.id.toString(), subCategory),
            )
        ) {
            is UseCase.Result.Success -> result.output
            is UseCase.Result.Error -> {
                // The error goes to the screen as a one-off action instead of being stored in
                // state, so it is shown once and not replayed.
                sendAction(CalnoRixAction.ShowError(result.exception))
                null
            }
        }
    }

}
