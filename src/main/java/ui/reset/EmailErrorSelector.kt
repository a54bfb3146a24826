/*
 * Selector function that reads the email API error from a ResetState, or null.
 */
package ui.reset

import com.bravenor.common.exception.ApiErrorException

object EmailErrorSelector : (ResetState) -> ApiErrorException? by { state -> state.emailError }
