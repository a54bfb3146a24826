package app.ib

import app.ib.mapping.toUserIbPrograms
import app.remote.ApiService
import app.usecase2.UseCase
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.UserIbProgram

class GetUserIbProgramsUseCase(private val apiService: ApiService) :
    UseCase<String, List<UserIbProgram>> {

    /**
     * The source string is passed unchanged to the referral codes request.
     */
    override suspend operator fun invoke(source: String): Result<List<UserIbProgram>> = try {

        val response = apiService.getIbReferralCodes(source)
        // Both a success status and a non-null body are required before mapping to programs.
        if (response.status.isSuccessful && response.data != null) {

            Result.success(response.data.toUserIbPrograms())
        } else {
            Result.error(
                ApiErrorException(
                    tag = this.simpleName,
                    errorResponse = response
                )
            )
        }

    } catch (e: Exception) {
        // Exceptions are logged under the class name and returned as an error result instead of
        // propagating.
        logNonFatal(this.simpleName, e)
        Result.error(e)
    }
}
