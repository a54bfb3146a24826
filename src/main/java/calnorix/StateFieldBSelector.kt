/*
 * Reads the register-enabled flag from CalnoRixState; it drives the apply-now button.
 */
package calnorix

internal object StateFieldBSelector : (CalnoRixState) -> Boolean {
    override fun invoke(state: CalnoRixState): Boolean = state.isRegisterButtonEnabled
}
