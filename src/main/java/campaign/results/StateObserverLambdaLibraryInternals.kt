package campaign.results

/**
 * The else kind of StateObserverLambda, moved here unchanged: it calls obfuscated library
 * internals (x0.F_2, V.F_2) that no served library declares and that nothing in the app
 * constructs, so this file stays out of the build.
 */
internal class StateObserverLambdaLibraryInternals(
    private val captureSlot0: Int,
    private val captureSlot1: Any?,
    private val captureSlot2: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (captureSlot0) {
            else -> {
                (captureSlot1 as x0.F_2).q(value)
                (captureSlot2 as V.F_2?)?.d(value)
            }
        }
    }
}
