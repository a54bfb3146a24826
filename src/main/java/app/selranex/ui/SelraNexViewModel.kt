package app.selranex.ui

import androidx.lifecycle.viewModelScope
import app.config.FeatureFlags
import app.ib.IsDralaTorEnabledUseCase
import app.ib.RefreshUserIbInfoUseCase
import app.notification.RefreshDashboardNotificationItemsUseCase
import app.account.state.WalletHolder
import app.dashboard.MainCarouselPreferencesReader
import app.dashboard.MainCarouselPreferencesWriter
import app.dashboard.NotificationsBadgeHolder
import app.dashboard.NotificationsListHolder
import app.dashboard.SecondaryCarouselPreferencesReader
import app.dashboard.SecondaryCarouselPreferencesWriter
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.selranex.ui.observeMainCarousel as collectMainCarousel
import app.selranex.ui.observeSecondaryCarousel as collectSecondaryCarousel

class SelraNexViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    internal val refreshUserUseCase: RefreshUserUseCase,
    internal val refreshUserIbInfoUseCase: RefreshUserIbInfoUseCase,
    val isDralaTorEnabledUseCase: IsDralaTorEnabledUseCase,
    internal val isMainCarouselHiddenUseCase: MainCarouselPreferencesReader,
    private val setMainCarouselHiddenUseCase: MainCarouselPreferencesWriter,
    internal val isSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesReader,
    private val setSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesWriter,
    internal val observeSelraNexCarouselItemsUseCase: NotificationsListHolder,
    internal val observeSecondaryCarouselItemsUseCase: NotificationsBadgeHolder,
    internal val refreshDashboardNotificationItemsUseCase: RefreshDashboardNotificationItemsUseCase,
    val supportContactsContainer: WalletHolder,
) : MainToolbarMenuViewModel<SelraNexState, SelraNexAction>(
    observeUserUseCase,
    featureFlags,
    SelraNexState()
) {

    private var userJob: Job? = null
    internal var ibInfoJob: Job? = null
    private var contestsJob: Job? = null
    private var notificationsJob: Job? = null
    /**
     * Stays null until a refresh records a time.
     */
    internal var lastRefreshTime: Instant? = null

    internal var referralLink: String? = null
    internal var referralCode: String? = null

    /**
     * Each call starts three new coroutines in the view model scope, which are cancelled when the
     * view model is cleared.
     */
    override fun updateToolbar() {
        // The user and IB info jobs are kept so later code can see or cancel them; the third job
        // is not stored.
        userJob = viewModelScope.launch { refreshUserInfo() }
        ibInfoJob = viewModelScope.launch { refreshUserIbInfo() }
        // This job has no handle, so calling again while it runs adds another copy instead of
        // replacing it.
        viewModelScope.launch { observeUserIbInfo() }
    }

    /** Loads the user, then through updateToolbar the user and IB info the screen shows. */
    fun loadData() {
        observeUser()
    }

    /** The retry of a failed load: user and IB info, then the contests check again. */
    fun getInitData() {
        loadData()
        observeContests()
    }

    /** Checks whether contests are on for this user and applies the tabs info. */
    fun observeContests() {
        contestsJob = viewModelScope.launch {
            val result = isDralaTorEnabledUseCase()
            if (result is IsDralaTorEnabledUseCase.Result.IsDralaTorEnabled) {
                setState(ApplyTabsInfo(result.isDralaTorEnabled))
            }
        }
    }

    fun observeMainCarousel() {
        viewModelScope.launch { collectMainCarousel() }
    }

    fun observeSecondaryCarousel() {
        viewModelScope.launch { collectSecondaryCarousel() }
    }

    fun startRefreshNotificationsJob() {
        notificationsJob = viewModelScope.launch { refreshNotifications() }
    }

    fun stopRefreshNotificationsJob() {
        notificationsJob?.cancel()
    }

    fun stopRefreshContestsJob() {
        contestsJob?.cancel()
    }

    fun stopRefreshIbInfoJob() {
        ibInfoJob?.cancel()
    }

    /** Opens the demo account page of the user's company; without a user nothing happens. */
    fun onDemoAccountClicked() {
        user?.legalEntity?.let { sendAction(SelraNexAction.NavigateToUrl(it.demoAccountUrl)) }
    }

    /** Opens the learning materials of the user's company; without a user nothing happens. */
    fun onLearningMaterialsClicked() {
        user?.legalEntity?.learningMaterialsUrl?.let { sendAction(SelraNexAction.NavigateToUrl(it)) }
    }

    /** Closing the main carousel keeps it hidden until it is enabled again. */
    fun hideMainCarousel() {
        setMainCarouselHiddenUseCase(true)
        setState { copy(isMainCarouselVisible = false) }
    }

    /** Closing the secondary carousel keeps it hidden until it is enabled again. */
    fun hideSecondaryCarousel() {
        setSecondaryCarouselHiddenUseCase(true)
        setState { copy(isSecondaryCarouselVisible = false) }
    }
}
