/*
 * Screen state holding one flag, isInProgress, which is off by default.
 */
package emailverify

data class EmailVerifyState(val isInProgress: Boolean = false)
