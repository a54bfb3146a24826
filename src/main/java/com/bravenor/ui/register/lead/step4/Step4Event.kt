/*
 * Lists the one-off events the fourth registration step can emit, and the sealed class makes a
 * when over them exhaustive. Events that carry data are data classes compared by value. Events
 * without a payload are singleton objects compared by identity.
 */
package com.bravenor.ui.register.lead.step4

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.InProgressUser

sealed class Step4Event {
    data class NavigateToReferralCodeInfoView(val isPrefilled: Boolean): Step4Event()
    data class NavigateToRiskWarning(val legalEntity: LegalEntity, val riskWarning: String) : Step4Event()
    data class NavigateToNext(val user: InProgressUser) : Step4Event()
    data class NavigateToLiveChat(
        val name: String,
        val email: String,
        val liveChatGroupId: String,
    ) : Step4Event()
    object NavigateToPrevious : Step4Event()
    object NavigateToLogin : Step4Event()
    /**
     * Exceptions compare by identity, so two ShowError events are equal only when they wrap the
     * same exception instance.
     */
    data class ShowError(val e: Exception) : Step4Event()
    object NavigateToMain : Step4Event()
    object ShowProgress : Step4Event()
    object NavigateToTerms : Step4Event()
    object NavigateToSupport : Step4Event()
    object NavigateBack : Step4Event()
    object NavigateToCountryCode : Step4Event()
    object CloseStepIfUnknown : Step4Event()
    object ButtonClicked : Step4Event()
    object ResendConfirmationCode : Step4Event()
    object ScrollDown : Step4Event()
    object ShowCancelFlowDialog : Step4Event()
    object ShowCurrentUserResidentMessage : Step4Event()
    object ShowReferralDialog : Step4Event()
    object OpenNationalityPicker : Step4Event()
    object ShowTinInfoDialog : Step4Event()
    object ShowPoliticallyExposedPersonInfo : Step4Event()
    /**
     * This carries the same isPrefilled flag as NavigateToReferralCodeInfoView but is a separate
     * type, so handlers must match each one on its own.
     */
    data class ShowReferralCode(val isPrefilled: Boolean) : Step4Event()
}
