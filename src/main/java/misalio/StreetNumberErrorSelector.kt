package misalio

/**
 * Exposes just the street number error flag from the update state.
 */
val streetNumberErrorSelector = { state: MisaLioUiState -> state.isStreetNumberError }
