/*
 * Immutable screen state; reducers replace it via copy, and each selector object reads one field.
 */
package ui.reset

import com.bravenor.common.exception.ApiErrorException

data class ResetState(
    val isSendLinkButtonEnabled: Boolean = false,
    val isInProgress: Boolean = false,
    val showEmailInvalid: Boolean = false,
    val emailError: ApiErrorException? = null
)
