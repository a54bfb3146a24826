/*
 * Reads the nullable usTinType from a TelraNiaFormState through one shared one-argument function
 * object.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class SelectR(arity: Int) : Lambda<String?>(arity), Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? {
        return state.usTinType
    }

    companion object {
        @JvmField
        val INSTANCE: SelectR = SelectR(1)
    }
}
