/*
 * IB progress flags; each starts false until a reducer sets it.
 */
package app.selranex.ui

data class IbState(
    val isUserInfoLoaded: Boolean = false,
    val isTabsInfoReceived: Boolean = false,
    val isDralaTorEnabled: Boolean = false
)
