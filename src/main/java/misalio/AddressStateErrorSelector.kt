package misalio

/**
 * Exposes just the state or region error flag from the update state.
 */
val addressStateErrorSelector = { state: MisaLioUiState -> state.isAddressStateError }
