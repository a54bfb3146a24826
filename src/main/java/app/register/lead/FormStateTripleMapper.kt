/*
 * Bundles three values from a step-4 state into one triple: TIN availability, entered TIN and TIN
 * segment visibility.
 */
package app.register.lead

internal object FormStateTripleMapper : Function1<LeadStep4State, Triple<Boolean?, String?, Boolean?>> {
    override fun invoke(state: LeadStep4State): Triple<Boolean?, String?, Boolean?> {
        return Triple(
            state.isTinAvailable, state.userTin, state.isTinSegmentVisible
        )
    }
}
