/*
 * A new screen starts loading, with registration off and program selection on.
 */
package calnorix

import com.bravenor.domain.model.ib.IbScheme

internal data class CalnoRixState(
    val isInProgress: Boolean = true,
    val isRegisterButtonEnabled: Boolean = false,
    val selectedIbProgram: IbScheme? = null,
    val isProgramSelectionEnabled: Boolean = true,
)
