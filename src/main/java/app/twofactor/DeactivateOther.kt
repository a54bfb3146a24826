/*
 * Deactivation result wrapping any other error reply or thrown exception.
 */
package app.twofactor

data class DeactivateOther(val exception: Exception) : Deactivate2FAMethodUseCase.Result {
    override fun toString(): String = "Other(exception=$exception)"
}
