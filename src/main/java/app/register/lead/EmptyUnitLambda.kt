/*
 * A reusable no-op callback for any parameter typed () -> Unit.
 */
package app.register.lead

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // DO NOTHING
    }
}
