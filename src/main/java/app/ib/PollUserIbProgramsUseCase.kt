/*
 * Waits a second, refreshes the user and, once the refreshed user has an introducing broker id,
 * loads the IB programs for that id through GetUserIbProgramsUseCase. While the id is null it
 * waits and refreshes again by calling itself, repeating for as long as the id stays null; a
 * cancelled refresh or a refresh error ends polling as Result.Error.
 */
package app.ib

import app.signin.RefreshUserUseCase
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.domain.model.ib.UserIbProgram
import kotlinx.coroutines.delay

class PollUserIbProgramsUseCase(
    val getUserIbProgramsUseCase: GetUserIbProgramsUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
) : UseCase<Unit, List<UserIbProgram>> {

    override suspend fun invoke(params: Unit): Result<List<UserIbProgram>> =
        invoke()

    // Refreshes the user once per delay until an account restriction code is available
    suspend operator fun invoke(): Result<List<UserIbProgram>> {
        // The delay runs before every refresh, including the first, so each call takes at least
        // POLL_DELAY_MS.
        delay(POLL_DELAY_MS)

        return when (val result = refreshUserUseCase()) {
            is RefreshUserUseCase.RefreshUserResult.Success -> {
                val arCode = result.user.introducingBroker?.id

                if (arCode != null) getUserIbProgramsUseCase(arCode)
                else invoke()
            }

            RefreshUserUseCase.RefreshUserResult.Cancelled ->
                Result.Error(Exception("Cancelled"), false)

            is RefreshUserUseCase.RefreshUserResult.Error ->
                Result.Error(result.e, false)

        }
    }

    private companion object {

        private const val POLL_DELAY_MS = 1_000L
    }
}
