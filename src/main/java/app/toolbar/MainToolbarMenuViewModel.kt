/*
 * Base view model for screens whose toolbar carries the main menu. Besides the subclass's own
 * State and Action, it keeps a second state with the badge flag and a ToolbarAction stream.
 * Subclasses provide updateToolbar, which runs once the user has been read.
 */
package app.toolbar

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.config.FeatureFlags
import app.notification.ObserveUnreadNotificationsUseCase
import app.notification.RefreshUnreadNotificationsUseCase
import app.ui3.ExtendedViewModel
import app.signin.UserSessionFactory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class MainToolbarMenuViewModel<State, Action>(
    private val observeUserUseCase: UserSessionFactory,
    protected val featureFlags: FeatureFlags,
    initialState: State,
) : ExtendedViewModel<State, Action, MainToolbarMenuState, ToolbarAction>(
    initialState = initialState,
    extendedInitialState = MainToolbarMenuState(),
) {

    /**
     * These fields are injected after construction, and the unread-notification coroutines throw
     * if they run before injection.
     */
    @Inject
    lateinit var observeUnreadNotificationsUseCase: ObserveUnreadNotificationsUseCase

    @Inject
    lateinit var refreshUnreadNotificationsUseCase: RefreshUnreadNotificationsUseCase

    /**
     * Stays null until the first user read in observeUser completes.
     */
    var user: User? = null

    var observeUserJob: Job? = null

    abstract fun updateToolbar()

    // Takes the current user once, then lets the subclass refresh its toolbar
    fun observeUser(): Job = viewModelScope.launch {
        user = observeUserUseCase.create().first()
        updateToolbar()
    }
}
