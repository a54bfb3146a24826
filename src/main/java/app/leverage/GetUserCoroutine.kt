package app.leverage

import kotlinx.coroutines.flow.first

internal suspend fun ChangeLeverageViewModel.getUser() {
    // Only the first emission is read; the state updates only if that user is not null.
    observeUserUseCase()
        .first()
        ?.let { user ->
            supportEmail = supportContactsContainer.supportContacts?.supportEmail ?: SUPPORT_EMAIL_DEFAULT
            setState { it.copy(supportEmail = supportEmail) }
        }
}
