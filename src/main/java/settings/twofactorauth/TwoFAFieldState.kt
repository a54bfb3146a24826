/*
 * UI state for one 2FA method row. The defaults describe a hidden, disabled, inactive row.
 */
package settings.twofactorauth

data class TwoFAFieldState(
    val isVisible: Boolean = false,
    val subtitle: String? = null,
    val authMedium: String? = null,
    val isEnabled: Boolean = false,
    val isActivated: Boolean = false,
    val isChangeButtonVisible: Boolean = false,
)
