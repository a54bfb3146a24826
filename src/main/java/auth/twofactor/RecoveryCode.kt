/*
 * Pairs a code string with an isInvalid flag, compared by value.
 */
package auth.twofactor

data class RecoveryCode(val code: String, val isInvalid: Boolean)
