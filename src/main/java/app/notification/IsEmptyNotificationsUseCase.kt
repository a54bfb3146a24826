/*
 * Reports whether the signed-in user's company has no notifications on the first page, re-checking
 * on a timer while collected.
 */
package app.notification

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.signin.UserSessionFactory
import app.usecase2.UseCase

class IsEmptyNotificationsUseCase(
  private val observeUserUseCase: UserSessionFactory,
  private val getNotificationsUseCase: GetNotificationsUseCase
) {

  operator fun invoke(): Flow<Boolean> = flow {
    // Reads the session once, so later session changes don't affect the parameters the loop uses.
    val user = observeUserUseCase.create().first()
    // A null user or legal entity ends the flow without emitting anything.
    val params = GetNotificationsUseCase.Params(
      showOnlyUnread = false,
      pageIndex = 1,
      bravenorCompanyId = user?.legalEntity?.id ?: return@flow
    )
    // Polls the notifications every 5 seconds for as long as the flow is collected
    while (true) {
      val result = getNotificationsUseCase.invoke(params)
      // Failed fetches emit nothing, so collectors keep the last value.
      if (result is UseCase.Result.Success) emit(result.output.items.isEmpty())
      delay(5_000)
    }
  }
}
