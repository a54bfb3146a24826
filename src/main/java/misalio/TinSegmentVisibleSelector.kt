package misalio

/**
 * Exposes whether the TIN section is shown in the update state.
 */
val tinSegmentVisibleSelector = { state: MisaLioState -> state.isTinSegmentVisible }
