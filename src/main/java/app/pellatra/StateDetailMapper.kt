package app.pellatra

import common.ClassificationInput

/**
 * Groups type, name and currency so the title is rebuilt when any one of them changes.
 */
class StateDetailMapper : (DepositPellaTraState) -> Any {
    override fun invoke(it: DepositPellaTraState): Any {
        val type = it.type
        val name = it.name
        val currency = it.currency
        return ClassificationInput(
            type,
            name,
            currency
        )
    }
}
