package app.ui.listeners

import kotlin.jvm.internal.Lambda

/**
 * Variants 3 and 4 of PromoMultiActionLambda, moved here unchanged: they reach only obfuscated
 * library-private internals (text field state l0.u0_2 and P0.e_2), so this file stays out of the
 * build.
 */
// Shared callback class: variant selects which callback this instance runs.
class PromoMultiActionLambdaLibraryInternals(
    private val variant: Int,
    private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any?
{
    /**
     * Each variant casts arg and capturedValue to its own types; a mismatched pairing fails with a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            3 -> {
                val value = arg as Boolean
                (capturedValue as l0.u0_2).q.value = value
                Unit
            }
            4 -> {
                (capturedValue as () -> P0.e_2).invoke()
            }
            else -> throw IllegalArgumentException("Unknown variant: $variant")
        }
    }
}
