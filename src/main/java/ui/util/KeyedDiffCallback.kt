package ui.util

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback that compares items by equality and by the key returned from [keyOf].
 */
class KeyedDiffCallback<Element : Any, Key>(val keyOf: (Element) -> Key) :
    DiffUtil.ItemCallback<Element>() {
    /**
     * Content check: equal items are not rebound, so Element needs a meaningful equals.
     */
    override fun areContentsTheSame(oldItem: Element, newItem: Element): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity check: items with the same key are treated as the same row and animate as a change,
     * not a remove plus insert.
     */
    override fun areItemsTheSame(oldItem: Element, newItem: Element): Boolean {
        return keyOf(oldItem) == keyOf(newItem)
    }

}
