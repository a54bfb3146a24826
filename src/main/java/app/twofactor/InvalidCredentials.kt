/*
 * Activation result for an error reply coded invalid_credentials.
 */
package app.twofactor

object InvalidCredentials : Activate2FAMethodUseCase.Result
