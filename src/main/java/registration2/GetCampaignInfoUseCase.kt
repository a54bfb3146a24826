/*
 * Chooses which campaign attribution to report. It reads an affiliate token and an sgl link from
 * two preference stores and a referral code from ReferralCodeStore. It returns the first match in
 * a fixed priority order as Success, or Empty when none qualifies.
 */
package registration2

import app.ib.ReferralCodeStore
import ui.util.isNotNullOrEmpty

class GetCampaignInfoUseCase(
    private val getReferralCodeUseCase: ReferralCodeStore,
    private val getAffTokenUseCase: SecondaryPreferencesHolder,
    private val getSglLinkUseCase: SglLinkPreferences,
) {

    fun getCampaignInfo(): CampaignInfoResult {
        val referralCode: String? = getReferralCodeUseCase.getReferralCode()
        val affToken: String = getAffTokenUseCase.preferences.getString("affToken", "")
            ?: ""
        val sgl: String = getSglLinkUseCase.preferences.getString("sglLink", "") ?: ""
        // Priority is affToken, then sgl, then referralCode. For example, affToken "a" with sgl
        // "s" gives Success("a", "s", "sgl_link", "s"), while sgl "s" alone gives Success(null,
        // "s", "sgl_link", "s").
        return when {
            affToken.isNotNullOrEmpty() -> {
                if (sgl.isNotNullOrEmpty()) {
                    CampaignInfoResult.Success(affToken, sgl, "sgl_link", sgl)
                } else {
                    CampaignInfoResult.Success(affToken, null, null, null)
                }
            }
            sgl.isNotNullOrEmpty() -> CampaignInfoResult.Success(null, sgl, "sgl_link", sgl)
            referralCode.isNotNullOrEmpty() ->
                CampaignInfoResult.Success(null, referralCode, "ib_link", null)
            else -> CampaignInfoResult.Empty
        }
    }

    sealed class CampaignInfoResult {
        data class Success(
            val affToken: String?,
            val referralCode: String?,
            val campaign: String?,
            val campaignContent: String?
        ) : CampaignInfoResult()

        object Empty : CampaignInfoResult()
    }
}
