/*
 * Holds the user session factory and the notifications use case, with no behavior of its own.
 */
package app.notification

import app.signin.UserSessionFactory

class NotificationsController(
    val observeUserUseCase: UserSessionFactory,
    val getNotificationsUseCase: GetNotificationsUseCase,
) {
    companion object {}
}
