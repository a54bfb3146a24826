/*
 * Deactivation result for an error reply coded invalid_credentials.
 */
package app.twofactor

object DeactivateInvalidCredentials : Deactivate2FAMethodUseCase.Result
