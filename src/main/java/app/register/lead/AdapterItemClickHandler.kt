/*
 * Looks up the item at the clicked position and hands it to the adapter's deletion callback.
 */
package app.register.lead

class AdapterItemClickHandler(private val adapter: NationalityAdapter) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.currentList[position]
        adapter.onNationalityItemDeleted(item)
    }
}
