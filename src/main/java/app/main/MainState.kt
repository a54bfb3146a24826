package app.main

import app.account.model.User

/**
 * All flags default to false, so menu items stay hidden until the state sets them.
 */
data class MainState (
    val isOverlayVisible: Boolean = false,
    val isTradingMenuItemVisible: Boolean = false,
    val isIbMenuItemVisible: Boolean = false,
    val isIbMenuItemEnabled: Boolean = false,
    val isPaMenuItemVisible: Boolean = false,
    val isPaMenuItemEnabled: Boolean = false,
    val userState: User.AccountStatus? = null,
    val riskWarning: String = "",
)
