/*
 * Immutable step-one screen state. Its flags default to false and its error to null.
 */
package solbeTec

import com.bravenor.common.ApiError

internal data class PaTransferStep1State(
    val isInProgress: Boolean = false,
    val validationError: ApiError? = null,
    val isNextEnabled: Boolean = false,
)
