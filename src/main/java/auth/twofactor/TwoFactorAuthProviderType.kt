/*
 * Wraps a single Int id in a data class with value equality.
 */
package auth.twofactor

data class TwoFactorAuthProviderType(val id: Int)
