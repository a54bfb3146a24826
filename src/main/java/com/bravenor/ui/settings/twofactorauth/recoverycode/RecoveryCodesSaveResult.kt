/*
 * Outcome of writing recovery codes to a file: success or failure.
 */
package com.bravenor.ui.settings.twofactorauth.recoverycode

sealed class RecoveryCodesSaveResult {
    object Success : RecoveryCodesSaveResult()
    object Failure : RecoveryCodesSaveResult()
}
