/*
 * Immutable snapshot of the add-demo-account screen: an enable flag for each selector and for the
 * create button, display text and resource ids for the current choices, and visibility flags. The
 * defaults describe an empty form in which only platform selection is enabled.
 */
package app.account.adddemoaccount

data class AddDemoAccountState(
    val isInProgress: Boolean = false,
    val isCreateButtonEnabled: Boolean = false,
    val isCurrencyEnabled: Boolean = false,
    val isAccountTypeEnabled: Boolean = false,
    val isLeverageEnabled: Boolean = false,
    val isClassificationEnabled: Boolean = false,
    val selectedPlatformInfoRes: Int? = null,
    val selectedPlatformText: String = "",
    val selectedAccountTypeText: String = "",
    val selectedLeverageText: String = "",
    val selectedCurrencyText: String = "",
    val selectedClassificationRes: Int? = null,
    val isClassificationVisible: Boolean = false,
    val isDynamicLeverageInfoVisible: Boolean = false,
    val showAmountError: Boolean = false,
    val isPlatformSelectionEnabled: Boolean = true
)
