/*
 * Carries one on/off flag per settings option. ProfileFragment enables or disables its rows from
 * several of these flags, and OptionsStateMapper reads the IB flag.
 */
package app.settings.tab

/**
 * The defaults enable only notifications, security, campaigns, close account and logout, and every
 * other option starts off.
 */
data class MyProfileOptions(
    val isMyProfileOptionEnabled: Boolean = false,
    val isMyPhoneOptionEnabled: Boolean = false,
    val isNotificationOptionEnabled: Boolean = true,
    val isTradingOptionEnabled: Boolean = false,
    val isSecurityOptionEnabled: Boolean = true,
    val isMyBankAccountsOptionEnabled: Boolean = false,

    val isClassificationOptionEnabled: Boolean = false,
    val isTelraNiaFormOptionEnabled: Boolean = false,
    val isDocumentManagementOptionEnabled: Boolean = false,
    val isIBOptionEnabled: Boolean = false,
    val isCampaignOptionEnabled: Boolean = true,
    val isCloseAccountOptionEnabled: Boolean = true,
    val isLogoutOptionEnabled: Boolean = true,
    val isAppropriatenessTestOptionEnabled: Boolean = false,
    val isNestedSettingEnabled: Boolean = false,
)
