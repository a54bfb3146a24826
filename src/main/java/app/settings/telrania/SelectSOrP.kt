package app.settings.telrania

import kotlin.jvm.internal.Lambda

// classId 0 selects the tax payee country, any other value the tax id.
class SelectSOrP(arity: Int, val classId: Int) : Lambda<Any?>(arity), Function1<TelraNiaFormState, Any?> {

    /**
     * Any classId other than 0 returns the tax id.
     */
    override fun invoke(state: TelraNiaFormState): Any? {
        when (this.classId) {
            0 -> return state.taxPayeeCountry
            else -> return state.taxId
        }
    }

    companion object {
        /**
         * selectP uses classId 1, so it returns the tax id; selectS uses 0, the payee country.
         */
        @JvmField
        val selectP: SelectSOrP = SelectSOrP(1, 1)

        @JvmField
        val selectS: SelectSOrP = SelectSOrP(1, 0)
    }
}
