/*
 * Drives the sign-in screen's routing. Once the splash completes splashDone, a coroutine observes
 * sign-in state, while maintenance mode and risk-warning info load in parallel from init. Results
 * reach the UI as NavigationEvent actions plus MainState changes applied through reducers.
 * routeByAccountStatus maps the cached currentAccount's status to one destination. signInJob holds
 * the one active sign-in observation so that loadData can replace it.
 */
package com.bravenor.ui.main

import androidx.lifecycle.viewModelScope
import app.usecase.GetBrisaRenStatusUseCase
import app.biometric.PreferencesCleaner
import com.bravenor.common.LegalEntity
import com.bravenor.ui.DeepLinkData
import app.dateformat.ObserveUserHolder
import app.document.usecase.GetDocumentsGeneralStatusUseCase
import featureflags.GetFeatureFlagsUseCase
import app.usecase2.GetSupportContactsUseCase
import app.usecase2.ObserveMaintenanceModeUseCase
import app.usecase2.PreferencesHolder
import app.usecase2.PreferencesStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import app.main.AccountStateReducer
import app.main.ClearUiStateReducer
import app.main.MainState
import app.main.RiskWarningInfoLoader
import app.ib.ReferralCodeStore
import registration2.GetRalnoNorUseCase
import registration2.ObserveRegistrationFlowUseCase
import registration2.RegulatorsRepository
import registration2.SecondaryPreferencesHolder
import registration2.SglLinkPreferences
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.riskwarning.GetRiskWarningInfoUseCase
import app.signin.GetCountriesUseCase
import app.signin.LoadSignInDataUseCase
import app.signin.LoginUseCase
import app.signin.RefreshUserUseCase
import app.signin.SessionTokenSaver
import app.signin.SignInDependencies
import app.signin.UserDataStore
import app.signin.UserSessionFactory
import app.account.model.User
import app.ui3.BaseViewModel

internal class SignInViewModel(
    val observeSignInStateUseCase: SignInDependencies,
    val loadSignInDataUseCase: LoadSignInDataUseCase,
    val saveSignInDataUseCase: UserDataStore,
    val clearBiometricsDataUseCase: PreferencesCleaner,
    val loginUseCase: LoginUseCase,
    val onLoginSuccessUseCase: SessionTokenSaver,
    val refreshUserUseCase: RefreshUserUseCase,
    val observeUserUseCase: UserSessionFactory,
    val isFirstTimeInAppUseCase: PreferencesHolder,
    val setFirstTimeInAppUseCase: PreferencesStore,
    val observeMaintenanceModeUseCase: ObserveMaintenanceModeUseCase,
    val getBrisaRenStatusUseCase: GetBrisaRenStatusUseCase,
    val getDocumentsGeneralStatusUseCase: GetDocumentsGeneralStatusUseCase,
    val getRiskWarningInfoUseCase: GetRiskWarningInfoUseCase,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    val observeRegistrationFlowUseCase: ObserveRegistrationFlowUseCase,
    val getReferralCodeUseCase: ReferralCodeStore,
    val getAffTokenUseCase: SecondaryPreferencesHolder,
    val getSglLinkUseCase: SglLinkPreferences,
    val getCountriesUseCase: GetCountriesUseCase,
    val getRalnoNorUseCase: GetRalnoNorUseCase,
    val getEntityRegulatorsUseCase: RegulatorsRepository,
    val getFeatureFlagsUseCase: GetFeatureFlagsUseCase,
    val dateFormatUpdaterUseCase: ObserveUserHolder,
    val getSupportContactsUseCase: GetSupportContactsUseCase
) : BaseViewModel<MainState, NavigationEvent>(MainState()) {

    var isBiometricPrompted = false
    var username: String? = null
    var password: String? = null
    var isLoginInProgress = false
    /**
     * routeByAccountStatus does nothing while this is null, so it must be set before routing.
     */
    var currentAccount: User? = null
    var isReady = true
    var currentTitle = ""
    var pendingDeepLink: DeepLinkData? = null
    /** Completed by the splash once its checks let the app go on (SplashAction.NavigateToNext). */
    val splashDone = CompletableDeferred<Unit>()
    /**
     * Holds only the latest sign-in observation; init's job and each loadData job overwrite it in
     * turn.
     */
    private var signInJob: Job? = null

    init {
        signInJob = viewModelScope.launch {
            // Routing waits for the splash's update, integrity and link checks, whose screens it would
            // otherwise pop; MainActivity collects the actions by then.
            splashDone.await()
            observeSignInState(false)
        }

        // Maintenance observation starts at once and does not wait on splashDone, so the splash
        // checks never hold it back.
        viewModelScope.launch {
            observeMaintenanceModeState()
        }

        viewModelScope.launch {
            // The loader gets this view model and runs in its own coroutine, so its outcome blocks
            // neither of the other two launches.
            RiskWarningInfoLoader(this@SignInViewModel)()
        }
    }

    /**
     * True unless the status, computed with isTrusted false and isBiometric true, is one of the
     * three listed. A null user yields a null status, which the list does not contain, so a null
     * user counts as allowed.
     */
    val User?.isStatusAllowed
        get() = !listOf(
            User.AccountStatus.DORMANT,
            User.AccountStatus.KYC_UPDATE_FORCED,
            User.AccountStatus.KYC_UPDATE_DORMANT
        ).contains(this?.accountStatus(false, true))

    /**
     * A null user or a null legal entity counts as non-partner; only LegalEntity.Partners yields
     * false.
     */
    val User?.isNonPartner
        get() = this?.legalEntity?.let { !listOf(LegalEntity.Partners).contains(it) } ?: true

    fun showError(
        error: Exception? = null,
        isTokenRefreshFailed: Boolean = false,
        isReferral: Boolean = false
    ) {
        // Sends the login navigation with the error and flags first, then resets the UI state with
        // ClearUiStateReducer.
        sendAction(NavigationEvent.NavigateToLogin(error, isTokenRefreshFailed, isReferral))
        setState(ClearUiStateReducer)
    }

    fun routeByAccountStatus(isTrusted: Boolean, isBiometric: Boolean) {
        // The status depends on the trust and biometric flags passed in, so the same user may
        // route differently on different calls.
        val user = this.currentAccount ?: return
        // branches are keyed by User.AccountStatus ordinals
        when (user.accountStatus(isTrusted, isBiometric).ordinal) {
            // Ordinals 6 and 10 both lead to the dashboard, while 13 and 11 each get a screen of
            // their own.
            6 -> {
                sendAction(NavigationEvent.NavigateToDashboard)
            }

            13 -> {
                sendAction(NavigationEvent.NavigateToFuturesInfo)
            }

            10 -> {
                sendAction(NavigationEvent.NavigateToDashboard)
            }

            11 -> {
                sendAction(NavigationEvent.NavigateToBrisaRen)
            }

            else -> {
                // Every other ordinal falls back on the legal entity. For example, a user whose
                // legalEntity is null goes to the dashboard, while a Partners user goes to
                // NavigateToSelraNex.
                if (user.isNonPartner) {
                    sendAction(NavigationEvent.NavigateToDashboard)
                } else {
                    sendAction(NavigationEvent.NavigateToSelraNex)
                }
            }
        }

        // Runs after whichever branch fired, so state is updated on every routed path; the early
        // return above skips both navigation and this update.
        setState(AccountStateReducer(this, user))
    }

    fun loadData(isRefresh: Boolean) {
        // Cancelling first stops the previous observation, including init's job if it is still
        // waiting on splashDone. The replacement job does not wait for the splash.
        signInJob?.cancel()
        signInJob = viewModelScope.launch {
            observeSignInState(isRefresh)
        }
    }
}
