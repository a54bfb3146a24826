/*
 * Reads the selected IB program, which is null until a program is chosen.
 */
package calnorix

import com.bravenor.domain.model.ib.IbScheme

internal object StateFieldCSelector : (CalnoRixState) -> IbScheme? {
    override fun invoke(state: CalnoRixState): IbScheme? = state.selectedIbProgram
}
