/*
 * Callback that receives the screen state when a screen is entered and when it is exited.
 */
package app.callback2

import state.PaWalletUiState

interface ScreenEventListener {
  fun onScreenEnter(screen: PaWalletUiState)
  fun onScreenExit(screen: PaWalletUiState)
}
