package app.document.ui

/**
 * Only inProgress is reset; every other field of the state is kept as is.
 */
val resetState: (DocumentManagementState) -> DocumentManagementState =
	{ state -> state.copy(inProgress = false) }
