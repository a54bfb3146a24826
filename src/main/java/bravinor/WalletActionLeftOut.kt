package bravinor

import androidx.lifecycle.viewModelScope

import app.toolbar.MainToolbarMenuViewModel
import app.toolbar.ObserveUnreadNotificationsCoroutine
import app.toolbar.RefreshUnreadNotificationsCoroutine

/**
 * The toolbar notifications kind of WalletAction, moved here unchanged: nothing constructs it and
 * it names ObserveUnreadNotificationsCoroutine and RefreshUnreadNotificationsCoroutine, which the
 * tree lacks (another version of the toolbar view model), so this file stays out of the build.
 */
class WalletActionLeftOut(val type: Int, val target: Any) : Function0<Unit> {
  override final fun invoke() {
    when (type) {
      else -> {
        val viewModel = target as MainToolbarMenuViewModel
        // Both coroutines start in the view model scope, so they are cancelled with it; only the
        // refresh job is kept for later cancellation.
        ad.g_2.b(viewModel.viewModelScope, null, null, ObserveUnreadNotificationsCoroutine(viewModel, null), 3)
        viewModel.refreshJob = ad.g_2.b(viewModel.viewModelScope, null, null, RefreshUnreadNotificationsCoroutine(viewModel, null), 3)
      }
    }
  }
}
