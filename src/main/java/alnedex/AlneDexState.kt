/*
 * Immutable recovery-code screen state whose defaults mean idle, disabled and error-free.
 */
package alnedex

data class AlneDexState(
    val isInProgress: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val isRecoveryCodeError: Boolean = false,
    val loginError: Exception? = null
)
