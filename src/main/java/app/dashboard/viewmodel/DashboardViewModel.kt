/*
 * Holds and updates the dashboard screen state for the current user, which the toolbar base class
 * supplies. updateToolbar picks one path: a BrisaRen status check, a documents status check, or a
 * direct updateDashboard, which maps the user into DashboardState and then applies the funding
 * rule in withFunding. That rule reads hasNoMoney, so onBalancesChanged must run whenever balances
 * change to keep the banner current. Other entry points launch coroutines in viewModelScope or
 * send navigation actions.
 */
package app.dashboard.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.account.state.WalletHolder
import app.config.FeatureFlags
import app.dashboard.MainCarouselPreferencesReader
import app.dashboard.MainCarouselPreferencesWriter
import app.dashboard.NotificationsBadgeHolder
import app.dashboard.NotificationsBannerHolder
import app.dashboard.SecondaryCarouselPreferencesReader
import app.dashboard.SecondaryCarouselPreferencesWriter
import com.bravenor.domain.model.document.DocumentCategoryStatus
import app.document.usecase.GetDocumentsGeneralStatusUseCase
import app.notification.RefreshDashboardNotificationItemsUseCase
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase.GetBrisaRenStatusUseCase
import app.usecase2.UrlLocalizer
import campaign.IsEligibleForLuckyDrawUseCase
import com.bravenor.common.LegalEntity
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.util.DocumentUtils
import dashboard.UserBannerState

internal class DashboardViewModel(
    observeUserUseCase: UserSessionFactory,
    internal val isMainCarouselHiddenUseCase: MainCarouselPreferencesReader,
    internal val setMainCarouselHiddenUseCase: MainCarouselPreferencesWriter,
    internal val observeDashboardCarouselItemsUseCase: NotificationsBannerHolder,
    internal val isSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesReader,
    internal val setSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesWriter,
    internal val observeSecondaryCarouselItemsUseCase: NotificationsBadgeHolder,
    internal val refreshDashboardNotificationItemsUseCase: RefreshDashboardNotificationItemsUseCase,
    internal val refreshUserUseCase: RefreshUserUseCase,
    internal val getBrisaRenStatusUseCase: GetBrisaRenStatusUseCase,
    internal val isLuckyDrawVisibleUseCase: IsEligibleForLuckyDrawUseCase,
    internal val getDocumentsGeneralStatusUseCase: GetDocumentsGeneralStatusUseCase,
    val getLanguageSpecificWebsiteUseCase: UrlLocalizer,
    internal val supportContactsContainer: WalletHolder,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<DashboardState, DashboardAction>(
    observeUserUseCase,
    featureFlags,
    DashboardState()
) {

    /**
     * Set from the user's address on each updateDashboard; null until the first run with a user.
     */
    internal var userCountryCode: String? = null
    internal var userEmail: String? = null
    /**
     * Passed to the user's accountStatus together with isFirstLoad, so both decide the status the
     * dashboard shows.
     */
    internal var isLiveAccount: Boolean = false
    /**
     * While empty, updateToolbar starts a BrisaRen status check for a user who needs one; once it
     * holds a value, that check is skipped.
     */
    internal var lastRequestId = ""
    internal var brisaRenTimer: CountDownTimer? = null

    private var brisaRenJob: Job? = null
    // The banner refresh started in onResume; the fragment cancels it in onPause.
    internal var timerJob: Job? = null
    internal var lastRefreshTime: Instant? = null
    internal var isFirstLoad = true
    /**
     * Written only by onBalancesChanged and read by withFunding; false until balances arrive, so
     * an active user first shows as ACTIVE.
     */
    internal var hasNoMoney = false

    override fun updateToolbar() {
        when {
            // Order matters: the BrisaRen check wins over the documents check, and only when
            // neither applies is the dashboard updated directly.
            user?.isBrisaRenCheckRequired == true && lastRequestId.isEmpty() ->
                viewModelScope.launch { getBrisaRenStatusCoroutine() }

            user?.isDocumentsCheckRequired == true ->
                viewModelScope.launch { documentsGeneralStatusCoroutine() }
            else -> updateDashboard()
        }
    }

    /**
     * Does nothing without a user. isUserActive is taken from the status before withFunding, so an
     * ACTIVE user with no money shows READY_TO_TRADE yet still counts as active.
     */
    fun updateDashboard(missingDocumentCategories: List<DocumentCategoryStatus> = emptyList()) {
        user?.let { user ->
            val accountStatus = user.accountStatus(isLiveAccount, isFirstLoad)
            setState {
                copy(
                    name = user.fullName,
                    userStatus = accountStatus,
                    missingDocumentCategories = missingDocumentCategories,
                    isInProgress = false,
                    isUserActive = accountStatus == User.AccountStatus.ACTIVE,
                    isDocumentExpirationViewVisible = user.documentExpirationDate?.let { DocumentUtils.isExpiringSoon(it) } == true,
                ).withFunding(accountStatus)
            }
            lastRefreshTime = user.documentExpirationDate
            userEmail = user.email
            userCountryCode = user.address.countryId
            viewModelScope.launch { checkLuckyDrawCampaignCoroutine() }
        }
    }

    fun startBrisaRenTimer(tp: LegalEntity, timeCreated: String) {
        // Both times are compared as instants; timeCreated must carry an offset or zone for this
        // parse to succeed.
        val currentTime = ZonedDateTime.now(ZoneOffset.UTC)
        val timeOfTestCreation =
            ZonedDateTime.parse(timeCreated, DateTimeFormatter.ISO_DATE_TIME)
        // Only EU and UK entities get a 24 hour window; for any other the end equals the creation
        // time, so a past creation time gives an interval of zero or less.
        val timeForTestCompletion = when (tp) {
            LegalEntity.EU, LegalEntity.UK -> 24L
            else -> 0L
        }
        val timeOfBrisaRenEnd: ZonedDateTime = timeOfTestCreation.plusHours(timeForTestCompletion)
        // Example: created 10:00 UTC, now 20:00 UTC, EU entity: end is 10:00 next day, interval 14
        // hours, 50,400,000 ms.
        val interval = ChronoUnit.MILLIS.between(currentTime, timeOfBrisaRenEnd)

        if (interval <= 0) {
            if (user != null) {
                setState { copy(isBrisaRenTimerFinished = true) }
            }
        } else {
            // Any earlier timer is cancelled first, so only one countdown runs at a time.
            brisaRenTimer?.cancel()
            brisaRenTimer = BrisaRenCountdownTimer(interval, this).start()
        }
    }

    /**
     * The dashboard tells whether the client's wallets and live accounts hold no money yet (the wallet page's model
     * knows their balances); an active client is then ready to trade once funded and gets the funding banner.
     */
    fun onBalancesChanged(hasNoMoney: Boolean) {
        this.hasNoMoney = hasNoMoney
        // Reapplies the funding rule to the status already in state, so a change of balance flips
        // between ACTIVE and READY_TO_TRADE without reloading the user.
        setState { withFunding(userStatus) }
    }

    /**
     * Maps between ACTIVE and READY_TO_TRADE by hasNoMoney: ACTIVE with no money becomes
     * READY_TO_TRADE with the FundMoney banner, and READY_TO_TRADE with money returns to ACTIVE.
     * Other statuses pass through, and userState is replaced on every call, so any other banner is
     * cleared to null.
     */
    internal fun DashboardState.withFunding(status: User.AccountStatus?): DashboardState {
        val funded = when {
            status == User.AccountStatus.ACTIVE && hasNoMoney -> User.AccountStatus.READY_TO_TRADE
            status == User.AccountStatus.READY_TO_TRADE && !hasNoMoney -> User.AccountStatus.ACTIVE
            else -> status
        }
        return copy(userStatus = funded, userState = if (funded == User.AccountStatus.READY_TO_TRADE) DashboardState.UserState(UserBannerState.FundMoney) else null)
    }

    internal val isUserLogin: Boolean
        get() = user != null

    /**
     * Suspends in the caller's coroutine instead of launching, so a calling loop waits for each
     * refresh to finish before going on.
     */
    internal suspend fun fetchBannersForLoop() = refreshNotificationsCoroutine()

    fun showOtherFlag() = setState(ShowOtherFlagReducer)

    fun fetchUser() {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared; the
        // banner fetches below behave the same.
        viewModelScope.launch { refreshUserCoroutine() }
    }

    fun fetchMainBanner() {
        viewModelScope.launch { observeMainCarouselCoroutine() }
    }

    fun fetchSecondaryBanner() {
        viewModelScope.launch { observeSecondaryCarouselCoroutine() }
    }

    /** Verifying the account means uploading the missing documents; nothing is preselected. */
    fun onVerifyAccountClicked(fromDeeplink: Boolean) =
        sendAction(DashboardAction.NavigateToDocumentManagement(null, null, null))

    /** Asks the appropriateness test status again; its result updates the dashboard. */
    fun getOptInFlowStatus() {
        viewModelScope.launch { getBrisaRenStatusCoroutine() }
    }

    /** Opens the demo account page of the user's company; without a user nothing happens. */
    fun onDemoAccountClicked() {
        user?.legalEntity?.let { sendAction(DashboardAction.NavigateToUrl(it.demoAccountUrl)) }
    }

    /** Opens the learning materials of the user's company; without a user nothing happens. */
    fun onLearningMaterialsClicked() {
        user?.legalEntity?.let { sendAction(DashboardAction.NavigateToUrl(it.learningMaterialsUrl)) }
    }

    companion object {}
}
