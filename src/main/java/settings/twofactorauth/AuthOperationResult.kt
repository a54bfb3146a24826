/*
 * Outcome of a 2FA operation: either success, or an error carrying its exception.
 */
package settings.twofactorauth

sealed interface AuthOperationResult {
    object AuthOperationSuccess : AuthOperationResult
    data class ShowError(val exception: Exception) : AuthOperationResult
}
