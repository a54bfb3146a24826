/*
 * Checks whether an activated user should be offered the lucky draw, returning early when the
 * stored flag is already set. Otherwise it marks the check as done and inspects the first campaign
 * the API returns.
 */
package campaign

import android.content.SharedPreferences
import app.account.model.AccountStatus
import app.account.model.User
import app.database.migration.setLuckyDrawChecked
import app.remote.MobileApi

class IsEligibleForLuckyDrawUseCase(
    private val apiService: MobileApi,
    private val preferences: SharedPreferences
) {
    companion object {
        private const val IS_LUCKY_DRAW_CHECKED = "isLuckyDrawChecked"
    }

    sealed class Result {
        object NotEligible : Result()
        object Eligible : Result()
    }

    suspend operator fun invoke(user: User): Result {
        if (user.status != AccountStatus.ACTIVATED) {
            return Result.NotEligible
        }
        val isLuckyDrawChecked = preferences.getBoolean(IS_LUCKY_DRAW_CHECKED, false)
        if (isLuckyDrawChecked) {
            return Result.NotEligible
        }
        // Marked before the request, whatever its outcome; exceptions from the request are not
        // caught here and reach the caller.
        preferences.setLuckyDrawChecked(true)
        val response = apiService.getLuckyDrawCampaigns()
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            if (responseBody.isNotEmpty()) {
                val luckyDrawCampaign = responseBody.first()
                // Only the first campaign counts: it needs status id 1 and either chances left to
                // use or the ability to generate more.
                if (luckyDrawCampaign.status.id == 1
                    && (luckyDrawCampaign.hasAvailableChancesToUse || luckyDrawCampaign.canGenerateMoreChances)
                ) {
                    return Result.Eligible
                }
            }
        }

        return Result.NotEligible
    }
}
