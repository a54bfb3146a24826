package app.cybero

import kotlin.jvm.internal.Lambda
import aldetia.step2.ListState
import app.account.state.ListStateHolder
import settings.twofactorauth.ConfirmationState
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationViewModel

/**
 * Kinds 2 and 5 of MultiCaseUpdateFunction (two-factor confirmation state and list state), moved
 * here unchanged: nothing constructs these kinds and they name settings.twofactorauth.ConfirmationState
 * and aldetia.step2.ListState, which the tree lacks, so this file stays out of the build.
 */
class MultiCaseUpdateFunctionLeftOut(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val state = p1 as ConfirmationState
            state.copy(
                isInvalidPasswordErrorVisible = false,
                isConfirmButtonEnabled = (target as TwoFactorAuthSettingsConfirmationViewModel)
                    .isConfirmEnabled(),
            )
        }
        5 -> {
            val state = p1 as ListState
            val viewModel = target as ListStateHolder
            val isLoading = viewModel.isLoading()
            val isValid = viewModel.isValid()
            state.copy(
                isLoading = isLoading,
                selectedItem = viewModel.hasSelectedItem(),
                isValid = isValid,
                isFinished = false,
                summary = viewModel.summary(),
                hasError = viewModel.hasError(),
            )
        }
        else -> throw IllegalStateException("Unsupported kind: $kind")
    }
}
