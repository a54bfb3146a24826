/*
 * Reads the nationality list from a step-4 state; the list type is non-null.
 */
package app.register.lead


internal object NationalitiesSelector : Function1<LeadStep4State, List<NationalityItem>> {
    override fun invoke(state: LeadStep4State): List<NationalityItem> {
        return state.nationalities
    }
}
