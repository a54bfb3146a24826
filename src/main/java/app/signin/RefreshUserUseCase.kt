/*
 * Fetches the account and the "me" data from the API and, when both calls succeed with non-null
 * bodies, maps them into a User, publishes both raw bodies to the shared account state holder and
 * returns Success. Otherwise it returns Error wrapping the failing response. A thrown exception
 * becomes Cancelled for cancellation, or a logged Error.
 */
package app.signin

import app.account.model.User
import app.account.state.AccountStateHolder
import app.contract.LocaleProvider
import app.mapper2.toAccount
import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class RefreshUserUseCase internal constructor(
        protected val apiService: MobileApi,
        protected val userContainer: AccountStateHolder,
        protected val localeProvider: LocaleProvider,
) {
    suspend operator fun invoke() = try {
        val accountResponse = apiService.getAccount(localeProvider.getLanguage())
        // The two calls run one after the other, and the second runs even when the first has
        // failed.
        val accountInfoResponse = apiService.getMe()

        // All four checks must pass, which is what makes the later non-null assertions on body()
        // hold.
        val user = accountResponse.isSuccessful &&
                accountInfoResponse.isSuccessful &&
                accountResponse.body() != null &&
                accountInfoResponse.body() != null
            val refreshedUser = if (user) {
                    accountResponse.body()!!.toAccount(
                        accountInfoResponse.body()!!
                    )
                }    else {
                null
            }

        // The state flows are updated only after mapping succeeds, so a failed call or a throwing
        // mapper leaves the previous account state untouched.
        if (refreshedUser != null) {
            userContainer.accountState.update { accountResponse.body() }
            userContainer.updateState.update { accountInfoResponse.body() }
            RefreshUserResult.Success(refreshedUser)
        } else {
            // If both calls fail, the account response is reported. If both succeed but a body is
            // null, the "me" response is reported, even when it was the account body that was
            // missing.
            RefreshUserResult.Error(
                ApiErrorException(
                    className = "RefreshUserUseCase",
                    // Report the response of the call that failed
                    response = if (accountResponse.isSuccessful)
                            accountInfoResponse
                    else
                            accountResponse
                )
            )
        }
    } catch (e: Exception) {
        if (e is CancellationException) {
            // Cancellation is turned into a Cancelled result and returned, not rethrown, and is
            // not logged.
            RefreshUserResult.Cancelled
        } else {
            logNonFatal("RefreshUserUseCase", e)

            RefreshUserResult.Error(e)
        }
    }

    sealed class RefreshUserResult {
        data object Cancelled : RefreshUserResult()
        data class Success(val user: User) : RefreshUserResult()
        data class Error(val e: Exception) : RefreshUserResult()
    }

    companion object {}
}
