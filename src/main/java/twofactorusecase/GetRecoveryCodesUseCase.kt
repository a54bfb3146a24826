package twofactorusecase

import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import auth.twofactor.RecoveryCode
import com.bravenor.common.exception.ApiErrorException

/**
 * Gets the user's two-factor recovery codes. The codes of the last successful request are kept,
 * so they are asked for again only when fetchFromNetwork is set or none are kept yet; isRegenerate
 * asks for new codes, which replace the old ones.
 */
class GetRecoveryCodesUseCase(
    private val apiService: MobileApi,
) : UseCase<GetRecoveryCodesUseCase.Params, List<RecoveryCode>> {

    data class Params(val fetchFromNetwork: Boolean, val isRegenerate: Boolean = false)

    private var recoveryCodes: List<RecoveryCode> = emptyList()

    override suspend operator fun invoke(input: Params): Result<List<RecoveryCode>> {
        if (!input.fetchFromNetwork && recoveryCodes.isNotEmpty()) {
            return Result.Success(recoveryCodes)
        }
        return try {
            val response = if (input.isRegenerate) apiService.regenerateRecoveryCodes() else apiService.generateRecoveryCodes()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                recoveryCodes = body.recoveryCodesDto.map { RecoveryCode(it.recoveryCode, it.isInvalid) }
                Result.Success(recoveryCodes)
            } else {
                Result.Error(ApiErrorException(TAG, response), false)
            }
        } catch (ex: Exception) {
            logNonFatal(TAG, ex)
            Result.Error(ex, false)
        }
    }

    companion object {
        private const val TAG = "GetRecoveryCodesUseCase"
    }
}
