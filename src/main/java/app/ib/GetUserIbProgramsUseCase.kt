/*
 * Implements the shared UseCase contract: invoking with a source string fetches referral codes
 * from the mobile API and maps them to UserIbProgram values. Non-success responses or null bodies
 * become Error with an ApiErrorException; exceptions are logged as non-fatal and returned as
 * Error, so invoke never throws.
 */
package app.ib

import app.ib.mapping.toUserIbPrograms
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.UserIbProgram

class GetUserIbProgramsUseCase(private val apiService: MobileApi) :
    UseCase<String, List<UserIbProgram>> {

    override suspend operator fun invoke(source: String): Result<List<UserIbProgram>> = try {

        val response = apiService.getIbReferralCodes(source)
        val data = response.body()
        if (response.isSuccessful && data != null) {

            Result.Success(data.toUserIbPrograms())
        } else {
            Result.Error(
                ApiErrorException(
                    className = simpleNameOf(),
                    response = response
                )
            )
        }

    } catch (e: Exception) {
        logNonFatal(simpleNameOf(), e)
        Result.Error(e)
    }
}
