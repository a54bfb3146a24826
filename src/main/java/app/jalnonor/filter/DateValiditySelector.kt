package app.jalnonor.filter

/**
 * Selects whether the start and end dates of the filter state are valid.
 */
class DateValiditySelector : kotlin.jvm.functions.Function1<JalnoNorFilterState, kotlin.Pair<kotlin.Boolean, kotlin.Boolean>> {
    override fun invoke(state: JalnoNorFilterState): kotlin.Pair<kotlin.Boolean, kotlin.Boolean> =
        kotlin.Pair(state.isStartDateValid, state.isEndDateValid)
}
