/*
 * Decides whether the campaign menu item should show by requesting the first page of campaigns
 * with an empty search and checking that it has any items.
 */
package campaign

import app.util2.logNonFatal
import app.remote.MobileApi

class IsCampaignMenuItemEnabledUseCase(private val apiService: MobileApi) {
    companion object {
        private const val LOG_TAG = "IsCampaignMenuItemEnabledUseCase"
    }

    sealed class Result {
        data class IsCampaignMenuItemEnabled(val isCampaignMenuItemEnabled: Boolean) : Result()
    }

    suspend operator fun invoke() : Result {
        return try {
            val response = apiService.getCampaignList(search = "", pageIndex = 1, pageSize = 10)
            // The elvis binds before &&, so a successful response with a null body or null items
            // yields false, and any exception below also yields false.
            response.isSuccessful && response.body()?.items?.isNotEmpty() ?: false
        } catch (e: Exception) {
            logNonFatal(LOG_TAG, e)
            false
        }.let { isEnabled ->
            Result.IsCampaignMenuItemEnabled(isCampaignMenuItemEnabled = isEnabled)
        }
    }
}
