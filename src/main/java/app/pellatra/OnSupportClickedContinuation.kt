package app.pellatra

import kotlinx.coroutines.flow.first

// Loads the user once, then opens the live chat for the selected payment provider.
internal suspend fun PellaTraViewModel.openLiveChat() {
    // Caches the user on the view model so repeat support taps reuse the first emitted session
    // instead of collecting again.
    if (user == null) {
        user = observeUserUseCase.create().first()
    }

    // If the session yields no user, no navigation action is sent.
    user?.let {
        val pspName = provider.name
        sendAction(
            DepositPellaTraFragmentPellaTraAction.NavigateToLiveChat(
                visitorName = it.fullName,
                visitorEmail = it.email.orEmpty(),
                groupId = it.legalEntity.liveChatGroupId,
                pspName = pspName,
            )
        )
    }
}
