/*
 * Reads one field from a TelraNiaFormState. Kind 0 returns the mailing line error flag and any
 * other kind returns the owner's date of birth. The companion keeps one reusable instance of each.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class StateFieldSelector(
    val kind: Int,
) : Lambda<Any?>(1), Function1<TelraNiaFormState, Any?> {
    override fun invoke(state: TelraNiaFormState): Any? {
        when (kind) {
            // Mailing address line ASCII error flag
            0 -> return state.isMailingAddressLineAsciiErrorVisible
            // Owner date of birth
            else -> return state.ownerDateOfBirth
        }
    }

    companion object {
        val mailingAddressLineAsciiErrorVisible = StateFieldSelector(0)
        val ownerDateOfBirth = StateFieldSelector(1)
    }

}
