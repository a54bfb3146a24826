/*
 * Sends the newsletter opt-in flag to the mobile API and turns the outcome into a UseCase.Result.
 */
package app.newsletter

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import kotlin.coroutines.cancellation.CancellationException

class SetNewsletterSubscriptionUseCase(
    private val apiService: MobileApi,
) : UseCase<Boolean, Unit> {

    override suspend fun invoke(input: Boolean): UseCase.Result<Unit> {
        return try {
            val response = apiService.setNewsletterSubscription(input)
            if (response.isSuccessful) {
                UseCase.Result.Success(Unit)
            } else {
                // A failed response becomes an Error wrapping ApiErrorException and is not logged.
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logNonFatal(simpleNameOf(), exception)
            UseCase.Result.Error(exception, false)
        }
    }
}
