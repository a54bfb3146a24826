package app.ui.forms

/**
 * Selects the first-range visibility and its min and max validity flags as one Triple.
 */
internal object FieldTripleMapperOne : Function1<CheckPhotoContinuation, Any> {
    override fun invoke(p1: CheckPhotoContinuation): Any =
        Triple(p1.isFirstRangeVisible, p1.isFirstRangeMinValid, p1.isFirstRangeMaxValid)
}
