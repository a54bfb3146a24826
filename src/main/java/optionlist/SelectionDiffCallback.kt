/*
 * Diffs EntityRegulatorItem lists and reports a selection flip as a Bundle payload.
 */
package optionlist

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import lead.EntityRegulatorItem

internal class SelectionDiffCallback : DiffUtil.ItemCallback<EntityRegulatorItem>() {
	override fun areItemsTheSame(oldItem: EntityRegulatorItem, newItem: EntityRegulatorItem): Boolean {
		// Items with the same id but changed options count as different, so they are removed and
		// inserted rather than updated.
		return oldItem.id == newItem.id && oldItem.options == newItem.options
	}

	override fun areContentsTheSame(oldItem: EntityRegulatorItem, newItem: EntityRegulatorItem): Boolean {
		return oldItem == newItem
	}

	override fun getChangePayload(oldItem: EntityRegulatorItem, newItem: EntityRegulatorItem): Any? {
		// For example, isSelected going from false to true yields a bundle with the key. Any other
		// change leaves the bundle empty, which is returned as null.
		return Bundle().apply {
			when {
				oldItem.isSelected != newItem.isSelected ->
					putBoolean(KEY_IS_SELECTED_CHANGED, true)
			}
		}.takeIf { !it.isEmpty }
	}

	companion object {
		const val KEY_IS_SELECTED_CHANGED = "KEY_IS_SELECTED_CHANGED"
	}
}
