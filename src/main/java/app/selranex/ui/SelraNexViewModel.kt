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

class SelraNexViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    internal val refreshUserUseCase: RefreshUserUseCase,
    internal val refreshUserIbInfoUseCase: RefreshUserIbInfoUseCase,
    val isDralaTorEnabledUseCase: IsDralaTorEnabledUseCase,
    private val isMainCarouselHiddenUseCase: MainCarouselPreferencesReader,
    private val setMainCarouselHiddenUseCase: MainCarouselPreferencesWriter,
    private val isSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesReader,
    private val setSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesWriter,
    private val observeSelraNexCarouselItemsUseCase: NotificationsListHolder,
    private val observeSecondaryCarouselItemsUseCase: NotificationsBadgeHolder,
    internal val refreshDashboardNotificationItemsUseCase: RefreshDashboardNotificationItemsUseCase,
    val supportContactsContainer: WalletHolder,
) : MainToolbarMenuViewModel<SelraNexState, SelraNexAction>(
    observeUserUseCase,
    featureFlags,
    SelraNexState()
) {

    private var userJob: Job? = null
    private var ibInfoJob: Job? = null
    private var contestsJob: Job? = null
    /**
     * Stays null until a refresh records a time.
     */
    internal var lastRefreshTime: Instant? = null

    private var referralLink: String? = null
    private var referralCode: String? = null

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
}
