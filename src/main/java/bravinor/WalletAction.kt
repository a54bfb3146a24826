/*
 * Runs a no-argument action chosen by type: the wallet adapter's add callback, or a leverage-info
 * navigation event for the account fragment's selected contact.
 */
package bravinor

import kotlin.jvm.internal.Lambda

import dashboard.account.AccountsFragment
import dashboard.account.NavigationEvent

// Shared no-argument action; [type] selects what is done with [target].
class WalletAction(val type: Int, val target: Any) : Lambda<Unit>(0), Function0<Unit> {
  override final fun invoke() {
    when (type) {
      0 -> {
        // The callback is read when invoked, not when the action is built.
        val onAddClick = (target as WalletAdapter).onAddClick
        if (onAddClick != null) {
          onAddClick.invoke()
        }
      }
      1 -> {
        val viewModel = (target as AccountsFragment).accountViewModel
        // With no selected contact, no event is sent.
        val contact = viewModel.selectedContactValue ?: return
        viewModel.sendAction(NavigationEvent.DynamicLeverageInfo(contact))
      }
    }
  }
}
