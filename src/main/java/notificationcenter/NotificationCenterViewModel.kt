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
    private var user: User? = null

    init {
        // Loads the user once in viewModelScope, and the result is cached in user.
        viewModelScope.launch {
            user = observeUserUseCase.create().first()
        }
    }
}
