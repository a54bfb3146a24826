package bravinor

import android.view.View

import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.payment.view.PaymentAgentView

import documents.DocumentItem

import documentupload.DocumentUploadAdapter

import ui.util.AppFormatters

// Shared click listener; [type] selects what is done with [owner] and [value].
class TaggedClickListener(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  /**
   * Owner and value types depend on type; a wrong pairing throws ClassCastException on click.
   */
  override final fun onClick(view: View) {
    when(type) {
      0 -> {
        val holder = owner as WalletViewHolder
        val wallet = value as Wallet
        val onNameClick = holder.onNameClick ?: return
        // Only the wallet name is passed, not the whole wallet.
        onNameClick.invoke(wallet.name)
      }
      1 -> {
        val viewModel = (owner as KycUploadFragment).viewModel
        val index = value as Int?
        if (index != null) {
          // Index is passed unchanged; a null value is ignored.
          viewModel.selectPosition(index)
        }
      }
      2 -> {
        val adapter = owner as DocumentUploadAdapter
        val item = value as DocumentItem
        val onItemSelected = adapter.onItemSelected ?: return
        onItemSelected.invoke(item.value)
      }
      else -> {
        val agentView = owner as PaymentAgentView
        val onClickListener = value as (Boolean) -> Unit
        val expanded = agentView.isExpanded
        agentView.isExpanded = !expanded
        val binding = agentView.binding
        val toggleIcon = binding.toggleIcon
        // The icon is updated with the state from before the toggle.
        AppFormatters.updateToggleIcon(expanded, toggleIcon)
        val contentLayout = binding.contentLayout
        contentLayout.visibility = if (agentView.isExpanded) View.VISIBLE else View.GONE
        // The callback receives the new expanded state.
        onClickListener.invoke(agentView.isExpanded)
      }
    }
  }
}
