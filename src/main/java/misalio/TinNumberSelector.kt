package misalio

/**
 * Reads only the TIN, so collectors react just to its changes.
 */
val tinNumberSelector = { state: MisaLioState -> state.tinNumber }
