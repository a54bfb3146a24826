/*
 * Fetches a wallet's pending reward and reports each outcome as a Success or Error result rather
 * than throwing.
 */
package wallet

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException

class GetWalletPendingRewardUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(walletId: String): GetWalletPendingRewardResult = try {
        val response = apiService.getWalletPendingReward(walletId)
        val data = response.body()
        // A null body fails even on a successful status; these HTTP failures are wrapped but never
        // logged.
        if (response.isSuccessful && data != null) {
            GetWalletPendingRewardResult.Success(data.amount)
        } else {
            GetWalletPendingRewardResult.Error(ApiErrorException("GetWalletPendingRewardUseCase", response))
        }
    } catch (e: Exception) {
        logNonFatal("GetWalletPendingRewardUseCase", e)
        GetWalletPendingRewardResult.Error(e)
    }

    sealed class GetWalletPendingRewardResult {

        /**
         * The amount stays the raw string the API returned, unparsed.
         */
        data class Success(val pendingReward: String) : GetWalletPendingRewardResult()

        data class Error(val e: Exception) : GetWalletPendingRewardResult()
    }

    companion object {}

}
