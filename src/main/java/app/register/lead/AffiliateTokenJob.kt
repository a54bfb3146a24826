/*
 * Fetches campaign info for the lead step 4 view model and keeps any affiliate token it returns.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import registration2.GetCampaignInfoUseCase

suspend fun LeadStep4ViewModel.affiliateTokenJob() {
    when (val affiliateResponse = getReferralsUseCase.getCampaignInfo()) {
        is GetCampaignInfoUseCase.CampaignInfoResult.Empty -> Unit
        is GetCampaignInfoUseCase.CampaignInfoResult.Success -> {
            // An Empty result leaves introducingBrokerCode unchanged, so only a Success writes it.
            introducingBrokerCode = affiliateResponse.affToken
        }
    }
}
