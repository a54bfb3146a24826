/*
 * Routes a deposit click on a wallet row (type 0) or a document upload item click (type 1) to the
 * owner's nullable callback; any other type, or a null callback, does nothing.
 */
package bravinor

import android.view.View

import documents.DocumentItem

import documentupload.DocumentUploadAdapter

import beldevan.WalletListItem

// Shared click listener; [type] selects what is done with [owner] and [value].
class TransferClickListener(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  override final fun onClick(view: View) {
    when(type) {
      0 -> {
        // Owner and value must match the type, or these casts throw.
        val holder = owner as WalletViewHolder
        val item = value as WalletListItem.WalletData
        val onDepositClick = holder.onDepositClick ?: return
        onDepositClick.invoke(item)
      }
      1 -> {
        val adapter = owner as DocumentUploadAdapter
        val item = value as DocumentItem
        val onItemClick = adapter.onItemClick ?: return
        onItemClick.invoke(item)
      }
    }
  }
}
