/*
 * Marks the clicked TIN reason as selected, then clears and redraws every other selected reason.
 * Finally it passes the chosen id and the whole list to the adapter's callback.
 */
package app.register.lead

class ReasonSelectHandler(private val adapter: TinReasonAdapter) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // An out-of-range position such as RecyclerView.NO_POSITION (-1) is ignored.
        val item = adapter.currentList.getOrNull(position) ?: return
        item.isSelected = true
        val list = adapter.currentList
        // Only one reason stays selected
        for (oldItem in list) {
            if (oldItem.reasonId != item.reasonId && oldItem.isSelected) {
                oldItem.isSelected = false
                adapter.notifyItemChanged(list.indexOf(oldItem))
            }
        }
        adapter.onReasonChanged.invoke(item.reasonId, list)
    }
}
