package app.jalnonor.filter

/**
 * Selects the country filter items from the filter state.
 */
class CountriesSelector : kotlin.jvm.functions.Function1<JalnoNorFilterState, kotlin.collections.List<kotlin.Any?>> {
    /**
     * Items come typed as Any?, so readers must cast them.
     */
    override fun invoke(state: JalnoNorFilterState): kotlin.collections.List<kotlin.Any?> = state.countries
}
