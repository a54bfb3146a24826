/*
 * Tells DiffUtil two rows are the same item when their documentIds match, and unchanged only when
 * the items are equal.
 */
package app.ralnonor

import androidx.recyclerview.widget.DiffUtil

object LegalItemDiffCallback : DiffUtil.ItemCallback<DocumentItem>() {
    override fun areItemsTheSame(old: DocumentItem, new: DocumentItem): Boolean {
        return old.documentIds == new.documentIds
    }

    override fun areContentsTheSame(old: DocumentItem, new: DocumentItem): Boolean {
        return old == new
    }
}
