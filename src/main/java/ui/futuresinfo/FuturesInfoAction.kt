/*
 * One-off navigation events: open a given URL, or go to login.
 */
package ui.futuresinfo

sealed class FuturesInfoAction {
    data class NavigateToUrl(val url: String) : FuturesInfoAction()
    data object NavigateToLogin : FuturesInfoAction()
}
