/*
 * Reads the TIN reason list, possibly null, from a step-4 state.
 */
package app.register.lead

internal object TinReasonsSelector : Function1<LeadStep4State, List<TinReasonItem>?> {
    override fun invoke(state: LeadStep4State): List<TinReasonItem>? {
        return state.tinReasons
    }
}
