/*
 * Reads the nullable tax residence country from a TelraNiaFormState through one shared
 * one-argument function object.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class SelectO(arity: Int) : Lambda<String?>(arity), Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? {
        return state.taxResidenceCountry
    }

    companion object {
        @JvmField
        val INSTANCE: SelectO = SelectO(1)
    }
}
