/*
 * Copies campaign attribution from the referral use case into the view model's utm fields when the
 * lookup succeeds. For any other result those fields stay unchanged.
 */
package register.lead.step3

import registration2.GetCampaignInfoUseCase

fun LeadStep3ViewModel.setReferrals() {
    val campaignInfo = getReferralsUseCase.getCampaignInfo()

    if (campaignInfo is GetCampaignInfoUseCase.CampaignInfoResult.Success) {
        utmMedium = campaignInfo.affToken
        utmCampaign = campaignInfo.campaign
        utmContent = campaignInfo.campaignContent
        utmSource = campaignInfo.referralCode
    } else {
        val empty = campaignInfo is GetCampaignInfoUseCase.CampaignInfoResult.Empty
    }
}
