package bravinor

import android.view.View

import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.payment.view.PaymentAgentView

import documents.DocumentItem

import documentupload.DocumentUploadAdapter

import ui.util.AppFormatters

/**
 * Kinds 1, 2 and 3 of TaggedClickListener, moved here unchanged: nothing constructs these kinds and
 * they name members that the tree lacks (KycUploadViewModel.selectPosition,
 * DocumentUploadAdapter.onItemSelected, DocumentItem.value, PaymentAgentView.isExpanded,
 * AppFormatters.updateToggleIcon; another version of those screens), so this file stays out of the
 * build.
 */
class TaggedClickListenerLeftOut(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  override final fun onClick(view: View) {
    when(type) {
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
