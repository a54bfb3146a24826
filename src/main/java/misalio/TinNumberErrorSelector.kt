package misalio

/**
 * Exposes just the TIN error flag from the update state.
 */
val tinNumberErrorSelector = { state: MisaLioState -> state.isTinNumberError }
