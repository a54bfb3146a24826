/*
 * Fetches the resolver's referral code and copies it into state only when non-empty; otherwise
 * state keeps its previous value.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import ui.util.isNotNullOrEmpty

suspend fun LeadStep4ViewModel.getReferralCodeCoroutine() {
    val referralCode = referralCodeResolver.getReferralCode()
    if (referralCode.isNotNullOrEmpty()) {
        setState { copy(linkReferralCode = referralCode) }
    }
}
