/*
 * Activation result carrying any other error reply or a caught exception.
 */
package app.twofactor

data class Other(val exception: Exception) : Activate2FAMethodUseCase.Result
