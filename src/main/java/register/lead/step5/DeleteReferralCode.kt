/*
 * Clears any saved referral code through the referral-code saving use case.
 */
package register.lead.step5

fun LeadStep5ViewModel.deleteReferralCode() {
    saveReferralCodeUseCase.clearReferralCode()
}
