/*
 * Collects users from the observe-user use case and stores each one on the view model. Until
 * preferences are loaded, each emission launches a fetch of that user's notification preferences.
 * On success, the three silent flags fill the checked fields, progress is cleared, and listeners
 * are enabled 200 ms later. On error, progress is set and a fetch-error navigation event is sent.
 */
package notification.preferences

import androidx.lifecycle.viewModelScope
import app.usecase2.UseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suspends for as long as the user flow keeps emitting.
 */
suspend fun NotificationPreferencesViewModel.observeUser() =
    observeUserUseCase.create().collect { user ->
        this@observeUser.user = user
        // preferences stays null until a fetch succeeds, so each emission before then launches
        // another fetch.
        if (preferences == null)
            viewModelScope.launch {
                // Reads the stored user property, not the emitted value.
                this@observeUser.user?.let { user ->
                    when (val result = getNotificationPreferencesUseCase.invoke(user.id)) {
                        is UseCase.Result.Success -> {
                            val preferences = result.output
                            this@observeUser.preferences = preferences
                            // Each silent flag is copied as is; for example, isGeneralSilent true
                            // gives isGeneralChecked true.
                            setState(GeneralCheckedReducer(preferences.isGeneralSilent))
                            setState(PlatformCheckedReducer(preferences.isPlatformRelatedSilent))
                            setState(PromoCheckedReducer(preferences.isPromotionalSilent))
                            setState(ClearStateReducer)
                            // All flag values are applied before areListenersEnabled is switched
                            // on.
                            viewModelScope.launch {
                                delay(200)
                                setState(EnableListenersReducer)
                            }
                        }

                        is UseCase.Result.Error -> {
                            setState(SetInProgressReducer)
                            sendAction(NavigationEvent.NavigateToFetchError(result.exception))
                        }
                    }
                }
            }
    }
