/*
 * Reads the nullable mailing address country from a TelraNiaFormState through one shared
 * one-argument function object.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class SelectJ(arity: Int) : Lambda<String?>(arity), Function1<TelraNiaFormState, String?> {
    override fun invoke(state: TelraNiaFormState): String? {
        return state.mailingAddressCountry
    }

    companion object {
        @JvmField
        val INSTANCE: SelectJ = SelectJ(1)
    }
}
