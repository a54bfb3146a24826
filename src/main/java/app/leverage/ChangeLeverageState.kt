/*
 * Immutable screen state for a leverage change, where both leverages start null and the support
 * e-mail starts at the default constant.
 */
package app.leverage

const val SUPPORT_EMAIL_DEFAULT = "support@broker.example"

data class ChangeLeverageState(
    val isInProgress: Boolean = false,
    val fromLeverage: String? = null,
    val toLeverage: String? = null,
    val supportEmail: String = SUPPORT_EMAIL_DEFAULT,
    val isError: Boolean = false,
    val errorText: String? = null
)
