package notificationcenter

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.notification.IsEmptyNotificationsUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NotificationCenterViewModel(
    val observeUserUseCase: UserSessionFactory,
    val isEmptyNotificationsUseCase: IsEmptyNotificationsUseCase,
) : BaseViewModel<NotificationCenterState, NotificationCenterAction>(NotificationCenterState()) {

    /**
     * EmptyStateCollector cancels this job. Nothing in the shown code assigns it, so it stays
     * null.
     */
    var observeUserJob: Job? = null
    internal var user: User? = null

    init {
        // Loads the user once in viewModelScope, and the result is cached in user.
        viewModelScope.launch {
            user = observeUserUseCase.create().first()
            setState { copy(isUserRegistered = user != null) }
        }
    }

    /**
     * Without a loaded user nothing happens, since the dashboard route needs the legal entity.
     */
    fun onFilterClicked() {
        user?.let { sendAction(NotificationCenterAction.NavigateToDashboard(it.legalEntity)) }
    }

    /**
     * Watches whether there are notifications while the screen is shown; onPause cancels the job.
     */
    fun onResumed() {
        observeUserJob = viewModelScope.launch { onResumedCoroutine(this@NotificationCenterViewModel) }
    }
}
