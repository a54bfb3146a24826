package app.document.ui

/**
 * Marks the state as in progress, leaving everything else unchanged.
 */
internal object ClearStateFunction : (DocumentManagementState) -> DocumentManagementState {

    /**
     * Returns a copy, so the incoming state is never modified.
     */
    override fun invoke(state: DocumentManagementState): DocumentManagementState {
        return state.copy(
            isInProgress = true
        )
    }
}
