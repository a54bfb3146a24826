/*
 * Reacts to the language download's session updates: success clears progress and requests the
 * confirmation dialog, failure resets progress and reports an error.
 */
package app.language.settings

import app.util2.TaskAwait
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

/**
 * Listener for language install updates
 */
internal class LanguageInstallStateListener(private val fragment: ChangeLanguageFragment) : SplitInstallStateUpdatedListener {
  override fun onStateUpdate(state: SplitInstallSessionState) {
    // Other statuses, such as downloading, match no branch and change nothing, so progress stays
    // shown.
    when (state.status()) {
      SplitInstallSessionStatus.INSTALLED -> {
        val viewModel = fragment.languageViewModel
        viewModel.setState(ClearProgressState)
        viewModel.sendAction(ChangeLanguageAction.ShowLanguageConfirmation)
      }
      SplitInstallSessionStatus.FAILED -> {
        val viewModel = fragment.languageViewModel
        val errorCode = state.errorCode()
        viewModel.setState(ResetProgressState)
        // The exception is logged and also sent as ShowError so the fragment can show it in a
        // snackbar.
        Exception("Failed to install languages. Error code: $errorCode").apply {
          TaskAwait.logException(this)
          viewModel.sendAction(ChangeLanguageAction.ShowError(this))
        }
      }
    }
  }
}
