/*
 * Bundles the three multi-tier flags into one Triple, in enabled, registered, allowed order, for a
 * single observer.
 */
package app.fentefen

object MultiTierStateMapper : (FenteFenState) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(state: FenteFenState): Triple<Boolean, Boolean, Boolean> = Triple(
        state.isMultiTierEnabled,
        state.isMultiTierRegistered,
        state.isMultiTierRegistrationAllowed
    )
}
