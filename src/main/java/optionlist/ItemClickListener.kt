/*
 * Forwards a row tap to the adapter's onItemClick with the item id, if that callback is set.
 */
package optionlist

import android.view.View
import lead.EntityRegulatorItem

internal class ItemClickListener(
	private val adapter: OptionsAdapter,
	private val item: EntityRegulatorItem
) : View.OnClickListener {
	override fun onClick(view: View) {
		adapter.onItemClick?.invoke(item.id)
	}
}
