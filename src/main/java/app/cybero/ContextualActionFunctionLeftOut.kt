package app.cybero

import kotlin.jvm.internal.Lambda
import settings.twofactorauth.ConfirmationState
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationViewModel
import aldetia.step2.ListState
import app.account.state.ListStateHolder

/**
 * Kinds 3 and 5 of ContextualActionFunction (two-factor confirmation state and list state), moved
 * here unchanged: nothing constructs kind 3, kind 5 is built only in NavigationClickListener kind 2,
 * which nothing constructs, and they name settings.twofactorauth.ConfirmationState and
 * aldetia.step2.ListState, which the tree lacks, so this file stays out of the build.
 */
class ContextualActionFunctionLeftOut(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> {
            val state = p1 as ConfirmationState
            // Hides the password error and re-derives the confirm button from the view model's
            // current check.
            state.copy(
                isInvalidPasswordErrorVisible = false,
                isConfirmButtonEnabled = (target as TwoFactorAuthSettingsConfirmationViewModel)
                    .isConfirmEnabled(),
            )
        }
        5 -> {
            val state = p1 as ListState
            // Clears items but keeps the summary from the holder.
            state.copy(
                items = null,
                summary = (target as ListStateHolder).summary(),
            )
        }
        else -> throw IllegalArgumentException("Unsupported kind: $kind")
    }
}
