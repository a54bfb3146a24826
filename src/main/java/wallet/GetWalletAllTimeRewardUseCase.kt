/*
 * Fetches a wallet's all-time reward and folds each outcome into a Success or Error result rather
 * than throwing.
 */
package wallet

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException

class GetWalletAllTimeRewardUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(walletId: String): GetWalletAllTimeRewardResult = try {
        val response = apiService.getWalletAllTimeReward(walletId)
        val data = response.body()
        // A successful status with a null body still counts as failure; these HTTP failures are
        // wrapped but not logged.
        if (response.isSuccessful && data != null) {
            GetWalletAllTimeRewardResult.Success(data.amount)
        } else {
            GetWalletAllTimeRewardResult.Error(ApiErrorException("GetWalletAllTimeRewardUseCase", response))
        }
    } catch (e: Exception) {
        // Exceptions from the call are logged and returned, not rethrown.
        logNonFatal("GetWalletAllTimeRewardUseCase", e)
        GetWalletAllTimeRewardResult.Error(e)
    }

    sealed class GetWalletAllTimeRewardResult {

        data class Success(val allTimeReward: String) : GetWalletAllTimeRewardResult()

        data class Error(val e: Exception) : GetWalletAllTimeRewardResult()
    }

    companion object {}

}
