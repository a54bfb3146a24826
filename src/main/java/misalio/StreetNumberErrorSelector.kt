package misalio

/**
 * Exposes just the street number error flag from the update state.
 */
val streetNumberErrorSelector = { state: MisaLioState -> state.isStreetNumberError }
