package app.settings.telrania

import kotlin.jvm.internal.Lambda

// classId 0 selects the form type, any other value the residence postal code.
class SelectAOrI(arity: Int, val classId: Int) : Lambda<Any?>(arity), Function1<TelraNiaFormState, Any?> {

    /**
     * Any classId other than 0 returns the postal code.
     */
    override fun invoke(state: TelraNiaFormState): Any? {
        when (this.classId) {
            0 -> return state.formType
            else -> return state.residenceAddressPostalCode
        }
    }

    companion object {
        /**
         * selectA uses classId 0, so it returns the form type.
         */
        @JvmField
        val selectA: SelectAOrI = SelectAOrI(1, 0)

        @JvmField
        val selectI: SelectAOrI = SelectAOrI(1, 1)
    }
}
