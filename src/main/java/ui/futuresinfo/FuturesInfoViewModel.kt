package ui.futuresinfo

import com.bravenor.common.LegalEntity

import androidx.lifecycle.viewModelScope
import app.signin.LogoutUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.UrlLocalizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FuturesInfoViewModel(
    private val observeUserUseCase: UserSessionFactory,
    private val logoutUseCase: LogoutUseCase,
    internal val getLanguageSpecificWebsiteUseCase: UrlLocalizer,
) : BaseViewModel<FuturesInfoState, FuturesInfoAction>(FuturesInfoState()) {

    init {
        viewModelScope.launch {
            // Only the first emitted user is read; later changes do not update the state.
            val user = observeUserUseCase.create().first()

            setState {
                copy(
                    // ETD counts as activated when the user has a status entry of type 2 in state 4
                    isETDActivated = user?.clientProductStates?.any { status ->
                        status.brokerProductId == 2 && status.calculatedStatusId == 4
                    } == true,
                )
            }
        }
    }

    fun onBackPressed() = onCloseClicked()

    // The web platform link is the UK legal entity's website, whatever the user's entity.
    fun onNextClicked() {
        sendAction(FuturesInfoAction.NavigateToUrl(getLanguageSpecificWebsiteUseCase.localize(LegalEntity.UK.websiteLink)))
    }

    /**
     * Logout finishes before navigation, so the login screen opens with the session already ended.
     */
    fun onCloseClicked() {
        viewModelScope.launch {
            logoutUseCase()
            sendAction(FuturesInfoAction.NavigateToLogin)
        }
    }
}
