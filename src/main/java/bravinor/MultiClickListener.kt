package bravinor

import android.view.View

import androidx.lifecycle.viewModelScope

import classification.adapter.RadioAnswerViewHolder

import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.view.SettingsRowView

import app.ui.countries.CountryListAdapter

import beldevan.WalletListItem

import app.settings.tab.SetNewsletterSubscriptionCoroutine
import app.settings.tab.SettingsAction
import settings.SettingsFragment

import ui.country.CountryItem

// Shared click listener; [type] selects what is done with [owner] and [value].
class MultiClickListener(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  /**
   * Owner and value types depend on type; a wrong pairing throws ClassCastException on click.
   */
  override final fun onClick(view: View) {
    when(type) {
      0 -> {
        val holder = owner as WalletViewHolder
        val item = value as WalletListItem.WalletData
        val onWithdrawClick = holder.onWithdrawClick ?: return
        onWithdrawClick.invoke(item)
      }
      1 -> {
        val viewModel = (owner as KycUploadFragment).viewModel
        val index = value as Int?
        if (index != null) {
          // The value is shifted by one before selection, unlike the type 1 branch in
          // TaggedClickListener, which passes it unchanged.
          viewModel.selectPosition(index + 1)
        }
      }
      2 -> {
        val adapter = owner as CountryListAdapter
        val item = value as CountryItem
        val onItemClick = adapter.onItemClick ?: return
        onItemClick.invoke(item)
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
      else -> {
        // The owner here is the callback itself and receives the value from holder.b().
        val onInfoClicked = owner as (Int) -> Unit
        val holder = value as RadioAnswerViewHolder
        onInfoClicked.invoke(holder.b())
      }
    }
  }
}
