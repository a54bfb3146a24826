/*
 * Packs the state's target type, name and currency into a Triple, the shape ProviderTitleCollector
 * reads.
 */
package app.pellatra

class StateDetailMapper : (PellaTraState) -> Any {
    override fun invoke(it: PellaTraState): Any {
        val type = it.targetType
        val name = it.targetName
        val currency = it.targetCurrency
        return Triple(
            type,
            name,
            currency
        )
    }
}
