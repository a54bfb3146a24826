/*
 * Requests the user's IB info by key. On a successful response with a body, it converts the info
 * and stores it in the AccountFlowHolder before returning Success. Success carries no data, so
 * callers read the refreshed info from the holder. On failure the holder is left untouched.
 */
package app.ib

import android.util.Log
import com.bravenor.common.exception.ApiErrorException
import app.util2.logNonFatal
import ib.loyalty.model.toUserIbInfoEntity
import app.remote.MobileApi
import app.account.state.AccountFlowHolder

class RefreshUserIbInfoUseCase(
    private val apiService: MobileApi,
    private val userIbInfoContainer: AccountFlowHolder,
) {

    companion object {

        private const val TAG = "ERROR"

    }

    sealed class Result {

        data object Success : Result()

        data class Error(val e: Exception) : Result()

    }

    suspend operator fun invoke(key: String): Result =
        try {
            val response = apiService.getIbInfo(key)
            val data = response.body()

            if (response.isSuccessful && data != null) {
                userIbInfoContainer.setIbInfo(data.toUserIbInfoEntity())
                Result.Success
            } else {
                Result.Error(ApiErrorException("RefreshUserIbInfoUseCase", response))
            }
        } catch (e: Exception) {
            // An exception is both written to the Android log under the ERROR tag and reported
            // through logNonFatal.
            Log.e(TAG, e.message.toString())
            logNonFatal("RefreshUserIbInfoUseCase", e)
            Result.Error(e)
        }

}
