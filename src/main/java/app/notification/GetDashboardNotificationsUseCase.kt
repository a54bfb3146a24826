/*
 * Builds the dashboard's notification list for the signed-in user. It takes the first user the
 * session flow emits, loads that user's notification preferences, and fetches page index 0 of
 * notifications for the user's legal entity. It then drops items flagged silent and passes the
 * rest, with the preferences, to the silent-notification filter. A missing user, a failed fetch or
 * an empty page all give an empty list rather than an error.
 */
package app.notification

import app.signin.UserSessionFactory
import app.usecase2.UseCase.Result
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.notification.NotificationPreferences
import kotlinx.coroutines.flow.first

/**
 * Returns a list of notifications to be displayed on the dashboard.
 */
class GetDashboardNotificationsUseCase(
    private val observeUserUseCase: UserSessionFactory,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getNotificationPreferencesUseCase: GetNotificationPreferencesUseCase,
    private val filterSilentNotificationsUseCase: FilterSilentNotificationsUseCase,
) {

    suspend operator fun invoke(): List<Notification> {
        val listOfNotifications = arrayListOf<Notification>()

        // Only the first emission is read, so later session changes do not affect this call; a
        // null user ends here with the empty list.
        val user = observeUserUseCase.create().first()
        if (user == null)
            return listOfNotifications

        // Preferences are looked up before the fetch; a failed lookup only leaves them null and
        // does not stop the notifications from loading.
        val notificationPreferences = getNotificationPreferences(user.id)

        val notificationResult = getNotificationsUseCase.invoke(
            GetNotificationsUseCase.Params(
                bravenorCompanyId = user.legalEntity.id,
                showOnlyUnread = false,
                pageIndex = 0,
            ),
        )

        // An error result is dropped silently, so callers cannot tell a failure from having no
        // notifications.
        if (notificationResult is Result.Success
            && notificationResult.output.items.isNotEmpty()
        ) {
            val fetchedNotifications = notificationResult.output.items
            // Items flagged silent are removed here, before the preference-based filter sees the
            // list.
            val notifications = fetchedNotifications.filterNot { it.isSilent }
            val filtered = filterSilentNotificationsUseCase(
                items = notifications,
                preferences = notificationPreferences,
            )

            listOfNotifications.addAll(filtered)
        }

        return listOfNotifications
    }

    private suspend fun getNotificationPreferences(
        clientId: String?,
    ): NotificationPreferences? {
        // A null client id skips the call entirely, so no request is made without an id.
        val notificationPreferences = clientId?.let {
            getNotificationPreferencesUseCase.invoke(clientId)
        }

        if (notificationPreferences is Result.Success) {
            return notificationPreferences.output
        }

        return null
    }
}
