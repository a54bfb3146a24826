package app.register.lead

import com.bravenor.domain.model.Nationality

/**
 * Reads the nationalities list from the step state. Its entries may be null.
 */
internal object NationalitiesSelector : Function1<LeadStep4State, List<Nationality?>> {
    override fun invoke(state: LeadStep4State): List<Nationality?> {
        return state.nationalities
    }
}
