/*
 * Takes the first user emitted and, if non-null, sets the support e-mail from the wallet contacts
 * or the default.
 */
package app.leverage

import kotlinx.coroutines.flow.first

internal suspend fun AccountLeverageViewModel.getUser() {
    observeUserUseCase.create()
        .first()
        ?.let { user ->
            supportEmail = supportContactsContainer.wallet?.supportEmail ?: SUPPORT_EMAIL_DEFAULT
            setState { copy(supportEmail = supportEmail) }
        }
}
