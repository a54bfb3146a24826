package phone2

import com.bravenor.ui.phone.PhoneListItem

/**
 * Reads the items of a [PhoneState].
 */
object PhoneItemsGetter : (PhoneState) -> List<PhoneListItem> {

    /**
     * Returns the list held by the state itself, in display order.
     */
    override fun invoke(state: PhoneState): List<PhoneListItem> {
        return state.items
    }
}
