/*
 * Clears the stored referral code through the referral code use case.
 */
package app.register.leadstep6

suspend fun LeadStep6ViewModel.deleteReferralCode() {
    saveReferralCodeUseCase.clearReferralCode()
}
