package com.bravenor.ui.register.lead.step4

import kotlinx.coroutines.delay

suspend fun expandClickedCoroutine(viewModel: LeadStep4ViewModel) {
    viewModel.setState { it.copy(isReferralCodeViewExpanded = !viewModel.stateFlow.value.isReferralCodeViewExpanded) }
    // The pause gives the view time to render the new expanded state before ExpandChanged is sent.
    delay(100)
    viewModel.sendAction(LeadStep4Action.ExpandChanged)
}
