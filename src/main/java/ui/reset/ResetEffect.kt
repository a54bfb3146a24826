/*
 * One-off effects the reset view model sends to ResetActionHandler, each carrying the data its UI
 * action needs.
 */
package ui.reset

import com.bravenor.common.exception.ApiErrorException

sealed class ResetEffect {
    /**
     * currentAttempt and attemptsLeft hold the counters already shifted by ResetViewModel to count
     * this request.
     */
    data class ShowSuccess(
        val email: String,
        val currentAttempt: Int,
        val attemptsLeft: Int
    ) : ResetEffect()

    data class ShowTooManyAttempts(val email: String) : ResetEffect()

    data class ShowError(val e: Exception) : ResetEffect()

    data class ShowContactSupport(val apiError: ApiErrorException, val supportEmail: String) : ResetEffect()

    data object HideKeyboard : ResetEffect()
}
