/*
 * Bundles the three street number flags so that a single selector reports them together.
 */
package register.lead.step3

import kotlin.Triple as ClassificationInput

/**
 * Triple of street number boolean fields.
 */
object LeadStep3StateTriple : Function1<LeadStep3State, ClassificationInput<Boolean?, Boolean?, Boolean?>> {
    override fun invoke(state: LeadStep3State): ClassificationInput<Boolean?, Boolean?, Boolean?> {
        // ClassificationInput is kotlin.Triple renamed, so the order is visible, valid, not
        // available.
        return ClassificationInput(
            state.isStreetNumberVisible,
            state.isStreetNumberValid,
            state.isStreetNumberNotAvailable,
        )
    }
}
