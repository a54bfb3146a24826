/*
 * Handles a click on the TelraNia view by showing loading and then picking a navigation action.
 * With no saved answers it opens the TelraNia form; with a saved form it opens IxraVex with that
 * form and its retake flag.
 */
package app.settings.tab

import telrania.GetTelraNiaFormAnswersUseCase

internal suspend fun SettingsTabViewModel.telraNiaViewClick() {
    setState(ShowLoadingUpdate)

    val action = when (val result = getTelraNiaFormAnswersUseCase()) {
        is GetTelraNiaFormAnswersUseCase.Result.NotFound -> SettingsAction.NavigateToTelraNiaForm

        is GetTelraNiaFormAnswersUseCase.Result.ExistingForm -> SettingsAction.NavigateToIxraVex(
            form = result.form,
            allowRetake = result.isRetakeAvailable,
        )

        is GetTelraNiaFormAnswersUseCase.Result.Error -> {
            // Only the error path clears loading here, and it yields null, so no navigation is
            // sent.
            setState(ResetLoadingState)
            sendAction(SettingsAction.ShowErrorAndRetry(result.e))
            null
        }
    }

    if (action != null) {
        sendAction(action)
    }
}
