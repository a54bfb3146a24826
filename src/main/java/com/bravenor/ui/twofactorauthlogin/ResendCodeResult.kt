/*
 * Outcome of a code resend: the mediums it went to, a failure, or hitting the resend limit.
 */
package com.bravenor.ui.twofactorauthlogin

sealed class ResendCodeResult {
    data class Success(val authMediums: List<String>) : ResendCodeResult()
    data class Error(val error: Exception) : ResendCodeResult()
    data object MaxResendAttemptsError : ResendCodeResult()
}
