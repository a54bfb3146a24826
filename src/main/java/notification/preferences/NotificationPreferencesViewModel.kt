package notification.preferences

import androidx.lifecycle.viewModelScope
import app.notification.GetNotificationPreferencesUseCase
import app.notification.UpdateNotificationPreferencesUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import app.account.model.User
import com.bravenor.data.remote.entity.request.notification.UpdateNotificationPreferencesRequest
import com.bravenor.domain.model.notification.NotificationPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationPreferencesViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getNotificationPreferencesUseCase: GetNotificationPreferencesUseCase,
    val updateNotificationPreferencesUseCase: UpdateNotificationPreferencesUseCase,
) : BaseViewModel<NotificationPreferencesState, NavigationEvent>(NotificationPreferencesState()) {

    var user: User? = null
    var preferences: NotificationPreferences? = null
    var updateJob: Job? = null

    /**
     * Debounces toggles: only the last change within 250 ms sends a request, carrying all three
     * flags.
     */
    fun updatePreferences() {
        // Cancelling the earlier job drops its pending send, so rapid toggles produce one request.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // A newer toggle within this window cancels the pending update
            delay(250)
            // Without a signed-in user nothing is sent and the progress flag stays as it was.
            val userId = user?.id ?: return@launch

            val result = updateNotificationPreferencesUseCase(
                UpdateNotificationPreferencesUseCase.Params(
                    clientId = userId,
                    updateNotificationPreferencesRequest = UpdateNotificationPreferencesRequest(
                        clientId = userId,
                        isGeneralSilent = preferences?.isGeneralSilent == true,
                        isPlatformRelatedSilent = preferences?.isPlatformRelatedSilent == true,
                        isPromotionalSilent = preferences?.isPromotionalSilent == true
                    )
                )
            )
            if (result is UseCase.Result.Error) {
                // A cancelled request is ignored so a superseded update shows no error and leaves
                // progress unchanged.
                if (!result.isCancelled) {
                    setState { copy(isInProgress = false) }
                    sendAction(NavigationEvent.NavigateToUpdateError(result.exception))
                }
            } else {
                // Any non-error result ends the progress state without navigation.
                setState { copy(isInProgress = false) }
            }
        }
    }

    companion object {}

}
