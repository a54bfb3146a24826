/*
 * Immutable UI state for the main screen: menu visibility and enablement flags, the user state and
 * the risk warning, all hidden or empty by default.
 */
package app.main

import account.UserInfo.UserState

data class MainState (
    val isOverlayVisible: Boolean = false,
    val isTradingMenuItemVisible: Boolean = false,
    val isIbMenuItemVisible: Boolean = false,
    val isIbMenuItemEnabled: Boolean = false,
    val isPaMenuItemVisible: Boolean = false,
    val isPaMenuItemEnabled: Boolean = false,
    val userState: UserState? = null,
    val riskWarning: String = "",
)
