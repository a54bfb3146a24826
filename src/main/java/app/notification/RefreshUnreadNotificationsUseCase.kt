package app.notification

import app.signin.UserSessionFactory
import app.usecase2.UseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Asks the backend whether the signed-in client has unread notifications and stores the answer,
 * which the toolbar badge observes.
 */
class RefreshUnreadNotificationsUseCase(
    private val observeUserUseCase: UserSessionFactory,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val unreadNotifications: MutableStateFlow<Boolean>,
) {
    suspend operator fun invoke() {
        // Without a signed-in user there is nothing to ask for, and the stored value stays.
        val user = observeUserUseCase.create().first() ?: return
        val params = GetNotificationsUseCase.Params(
            showOnlyUnread = true,
            pageIndex = 1,
            bravenorCompanyId = user.legalEntity.id,
        )
        // A failed fetch leaves the stored value unchanged.
        val result = getNotificationsUseCase(params)
        if (result is UseCase.Result.Success) {
            unreadNotifications.value = result.output.items.isNotEmpty()
        }
    }
}
