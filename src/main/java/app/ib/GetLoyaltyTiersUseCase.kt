/*
 * Fetches loyalty tiers from the mobile API, drops entries whose groupId is 0 and maps the rest to
 * SolvoViaTier inside a Success; a failed status, null body or thrown exception yields Error
 * instead, with exceptions logged as non-fatal first.
 */
package app.ib

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.ib.LoyaltyTierInfoResponse
import solvovia.SolvoViaTier
import solvovia.toSolvoViaTier

class GetLoyaltyTiersUseCase(
    private val apiService: MobileApi
) {

    suspend fun fetchLoyaltyTiers() = try {
        val response = apiService.getLoyaltyTiers()
        val data = response.body()
        if (response.isSuccessful && data != null) {
            mapTiers(data)
        } else {
            Result.Error(
                ApiErrorException(
                    className = TAG,
                    response = response
                )
            )
        }
    } catch (e: Exception) {
        logNonFatal(TAG, e)
        Result.Error(e)
    }

    sealed class Result {
        data class Success(val loyaltyTiers: List<SolvoViaTier>) : Result()

        data class Error(val e: Exception) : Result()
    }

    companion object {
        private const val TAG = "GetLoyaltyTiersUseCase"
        /**
         * Keeps input order; for example, three responses with groupIds 0, 1 and 2 give two tiers,
         * and an empty list gives Success with no tiers.
         */
        private fun mapTiers(data: List<LoyaltyTierInfoResponse>) = Result.Success(
            data
                .filter { it.groupId != 0 }
                .map { it.toSolvoViaTier() }
        )
    }
}
