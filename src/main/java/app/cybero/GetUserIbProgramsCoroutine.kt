/*
 * Loads the broker's IB programs, stores them and picks a default. It publishes the program list
 * and fetches the default's referral link in a separate coroutine, which may finish after the list
 * is published.
 */
package app.cybero

import androidx.lifecycle.viewModelScope
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import solvovia.findDefaultProgram
import kotlinx.coroutines.launch

internal suspend fun CybeRoViewModel.getUserIbPrograms() {
    // Without a user or broker id this returns silently, and no state update or error is shown.
    val authenticatedUser = user ?: return
    val accountId = authenticatedUser.introducingBroker?.id ?: return

    when (val result = getUserIbProgramsUseCase(accountId)) {
        is UseCase.Result.Success -> {
            ibPrograms = result.output

            if (ibPrograms.isNotEmpty()) {
                // When no default is found, the list is still published but no referral link is
                // requested.
                selectedProgram = ibPrograms.findDefaultProgram()

                // Load the referral link for the default program, if there is one
                selectedProgram?.let {
                    viewModelScope.launch { getIbReferralUrl(it) }
                }
                setState(
                    reduceSuccessfulProgramInitialLoadTrigger(
                        ibPrograms
                    )
                )
            } else {
                // An empty program list is reported as an API error rather than shown as an empty
                // state.
                showError(ApiErrorException())
            }
        }

        is UseCase.Result.Error -> showError(result.exception)
    }
}
