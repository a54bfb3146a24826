package app.document.ui

/**
 * Only isInProgress is reset; every other field of the state is kept as is.
 */
val resetState: (DocumentManagementState) -> DocumentManagementState =
	{ state -> state.copy(isInProgress = false) }
