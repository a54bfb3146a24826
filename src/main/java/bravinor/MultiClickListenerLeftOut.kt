package bravinor

import android.view.View

import androidx.lifecycle.viewModelScope

import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.view.SettingsRowView

import app.settings.tab.SetNewsletterSubscriptionCoroutine
import app.settings.tab.SettingsAction
import settings.SettingsFragment

/**
 * Kinds 1 and 3 of MultiClickListener, moved here unchanged: nothing constructs them and they name
 * KycUploadViewModel.selectPosition, settings.SettingsFragment and SetNewsletterSubscriptionCoroutine,
 * which the tree lacks (another version of those screens), so this file stays out of the build.
 */
class MultiClickListenerLeftOut(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  override final fun onClick(view: View) {
    when(type) {
      1 -> {
        val viewModel = (owner as KycUploadFragment).viewModel
        val index = value as Int?
        if (index != null) {
          // The value is shifted by one before selection, unlike the type 1 branch in
          // TaggedClickListener, which passes it unchanged.
          viewModel.selectPosition(index + 1)
        }
      }
      3 -> {
        val rowView = owner as SettingsRowView
        val fragment = value as SettingsFragment
        // A disabled switch ignores the click entirely.
        if (rowView.binding.switchView.isEnabled) {
          val viewModel = fragment.viewModel
          // Unsubscribing needs confirmation first, while subscribing starts at once.
          if (viewModel.state.value.isNewsletterSubscribed) {
            viewModel.sendAction(SettingsAction.ConfirmUnsubscribe)
          } else {
            ad.g_2.b(viewModel.viewModelScope, null, null, SetNewsletterSubscriptionCoroutine(viewModel, true, null), 3)
          }
        }
      }
    }
  }
}
