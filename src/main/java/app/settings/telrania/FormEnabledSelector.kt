/*
 * Reads the isFormEnabled flag from a TelraNiaFormState as a one-argument function object over
 * form state.
 */
package app.settings.telrania

import kotlin.jvm.internal.Lambda

class FormEnabledSelector(arity: Int) : Lambda<Boolean>(arity), Function1<TelraNiaFormState, Boolean> {
    override fun invoke(state: TelraNiaFormState): Boolean {
        return state.isFormEnabled
    }

    companion object {
        /**
         * One shared instance, with arity 1 for the single state parameter.
         */
        @JvmField
        val INSTANCE: FormEnabledSelector = FormEnabledSelector(1)
    }
}
