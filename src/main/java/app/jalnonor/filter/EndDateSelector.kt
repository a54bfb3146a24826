package app.jalnonor.filter

import java.time.ZonedDateTime

/**
 * Selects the end date from the filter state.
 */
class EndDateSelector : kotlin.jvm.functions.Function1<JalnoNorFilterState, ZonedDateTime?> {
    /**
     * May be null when no end date is set.
     */
    override fun invoke(state: JalnoNorFilterState): ZonedDateTime? = state.endDate
}
