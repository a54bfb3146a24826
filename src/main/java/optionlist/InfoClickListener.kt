/*
 * Forwards an info tap to the adapter's onInfoClick with the item id, if that callback is set.
 */
package optionlist

import android.view.View
import lead.EntityRegulatorItem

internal class InfoClickListener(
	private val adapter: OptionsAdapter,
	private val item: EntityRegulatorItem
) : View.OnClickListener {
	override fun onClick(view: View) {
		adapter.onInfoClick?.invoke(item.id)
	}
}
