/*
 * Holds the phone screen's list items, progress flag and add-button flag; withInProgress returns a
 * copy changing only the progress flag.
 */
package phone2

import com.bravenor.ui.phone.PhoneListItem

/**
 * The State of the [com.bravenor.ui.phone.PhoneViewModel]
 */
data class PhoneState(
    val items: List<PhoneListItem> = emptyList(),
    val isInProgress: Boolean = false,
    val isAddPhoneButtonVisible: Boolean = false,
) {
    fun withInProgress(isInProgress: Boolean) : PhoneState {
        return copy(isInProgress = isInProgress)
    }
}
