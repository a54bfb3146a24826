/*
 * Reads isMailingAddressVisible from a TelraNiaFormState through one shared one-argument function
 * object over form state.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class SelectA(arity: Int) : Lambda<Boolean>(arity), Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean {
        return state.isMailingAddressVisible
    }

    companion object {
        @JvmField
        val INSTANCE: SelectA = SelectA(1)
    }
}
