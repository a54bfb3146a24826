package app.ui.forms

/**
 * Selects custom commission visibility and the min and max amount validity flags as one Triple.
 */
internal object FieldTripleMapperTwo : Function1<CheckPhotoContinuation, Any> {
    override fun invoke(p1: CheckPhotoContinuation): Any =
        Triple(p1.isCustomCommissionVisible, p1.isMinAmountValid, p1.isMaxAmountValid)
}
