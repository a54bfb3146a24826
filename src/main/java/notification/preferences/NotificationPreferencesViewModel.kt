/*
 * Drives the notification preferences screen, keeping the screen state, the fetched preferences
 * and the user, and turning switch changes into debounced update requests. Each toggle changes the
 * state and the preferences object in step, then calls updatePreferences. That call cancels any
 * pending request, waits, and sends the three silent flags. Screen actions and mapped navigation
 * events are merged into one actions flow for the screen to collect.
 */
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import notificationpreferences.NotificationPreferenceOptionType
import notificationpreferences.NotificationPreferencesAction

class NotificationPreferencesViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getNotificationPreferencesUseCase: GetNotificationPreferencesUseCase,
    val updateNotificationPreferencesUseCase: UpdateNotificationPreferencesUseCase,
) : BaseViewModel<NotificationPreferencesState, NavigationEvent>(NotificationPreferencesState()) {

    /**
     * Needed by updatePreferences: while null, no request is sent.
     */
    var user: User? = null
    /**
     * Edited in place by each toggle and read when a request is built; cleared at the start of
     * every fetch.
     */
    var preferences: NotificationPreferences? = null
    /**
     * Both jobs are kept so that a new call can cancel the one it replaces.
     */
    var updateJob: Job? = null
    var observeJob: Job? = null
    val state get() = stateFlow
    /**
     * With no collector, tryEmit drops the action; with a slow collector, one extra action is
     * buffered and further ones are dropped.
     */
    private val screenActions = MutableSharedFlow<NotificationPreferencesAction>(extraBufferCapacity = 1)

    // Fetch and update failures both show the no-network dialog, whose closing loads the preferences again.
    val actions = merge(screenActions, actionChannel.mapNotNull { event ->
        when (event) {
            is NavigationEvent.NavigateToFetchError -> NotificationPreferencesAction.ShowNoNetworkErrorDialog(event.e)
            is NavigationEvent.NavigateToUpdateError -> NotificationPreferencesAction.ShowNoNetworkErrorDialog(event.e)
            // Back navigation has no screen action and is filtered out here.
            NavigationEvent.NavigateBack -> null
        }
    })

    fun getNotificationPreferences() {
        preferences = null
        // Shows progress and disables listeners for the reload; toggles made meanwhile change only
        // state, since preferences is null.
        setState { copy(isInProgress = true, areListenersEnabled = false) }
        observeJob?.cancel()
        observeJob = viewModelScope.launch { observeUser() }
    }

    fun onSetupNotifications() {
        screenActions.tryEmit(NotificationPreferencesAction.NavigateToDeviceNotificationSettings)
    }

    /**
     * Switching off the last channel that is on asks first; the warning's confirmation opts out of all.
     */
    fun onNotificationPreferenceUpdated(optionType: NotificationPreferenceOptionType, isEnabled: Boolean) {
        val uiState = stateFlow.value.notificationPreferencesUiState
        // Counts channels that are on, meaning their silent flag is clear. Example: push on with
        // e-mail and SMS silenced gives 1, so switching push off shows the warning and changes
        // nothing.
        val enabledCount = listOf(uiState.isPushNotificationEnabled, uiState.isEmailNotificationEnabled, uiState.isSmsNotificationEnabled).count { it }
        if (!isEnabled && enabledCount == 1) {
            screenActions.tryEmit(NotificationPreferencesAction.ShowOptOutWarningAlertDialog)
            return
        }
        when (optionType) {
            NotificationPreferenceOptionType.PUSH_NOTIFICATION -> {
                // The switch state and silent flag are the inverse of isEnabled.
                setState { copy(isPromoChecked = !isEnabled) }
                preferences?.isPromotionalSilent = !isEnabled
            }
            NotificationPreferenceOptionType.EMAIL_NOTIFICATION -> {
                setState { copy(isPlatformChecked = !isEnabled) }
                preferences?.isPlatformRelatedSilent = !isEnabled
            }
            NotificationPreferenceOptionType.SMS_NOTIFICATION -> {
                setState { copy(isGeneralChecked = !isEnabled) }
                preferences?.isGeneralSilent = !isEnabled
            }
        }
        updatePreferences()
    }

    fun optOutFromAllNotifications() {
        // Sets every channel silent in both state and preferences so the single update carries all
        // three.
        setState { copy(isGeneralChecked = true, isPlatformChecked = true, isPromoChecked = true) }
        preferences?.apply {
            isGeneralSilent = true
            isPlatformRelatedSilent = true
            isPromotionalSilent = true
        }
        updatePreferences()
    }

    fun updatePreferences() {
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // A newer toggle within this window cancels the pending update
            delay(250)
            // Without a user the job ends here, and isInProgress keeps its current value.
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
                // A cancelled result leaves state untouched; any other failure clears progress and
                // sends NavigateToUpdateError.
                if (!result.isCancelled) {
                    setState { copy(isInProgress = false) }
                    sendAction(NavigationEvent.NavigateToUpdateError(result.exception))
                }
            } else {
                setState { copy(isInProgress = false) }
            }
        }
    }

    companion object {}

}
