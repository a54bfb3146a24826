package misalio

/**
 * Reads only the TIN, so collectors react just to its changes.
 */
val tinNumberSelector = { state: MisaLioUiState -> state.tinNumber }
