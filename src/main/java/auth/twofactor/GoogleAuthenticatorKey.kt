/*
 * Holds one manualToken string in a data class with value equality.
 */
package auth.twofactor

data class GoogleAuthenticatorKey(val manualToken: String)
