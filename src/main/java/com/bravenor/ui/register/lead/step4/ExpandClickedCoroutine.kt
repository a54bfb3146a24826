package com.bravenor.ui.register.lead.step4

import kotlinx.coroutines.delay

suspend fun expandClickedCoroutine(viewModel: LeadStep4ViewModel) {
    viewModel.setState { copy(isReferralCodeViewExpanded = !viewModel.stateFlow.value.isReferralCodeViewExpanded) }
    // The pause gives the view time to render the new expanded state before ScrollDown is sent.
    delay(100)
    viewModel.sendAction(Step4Event.ScrollDown)
}
