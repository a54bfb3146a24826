package app.ui.binding

/**
 * Selects whether the camera is enabled from the document create state.
 */
object GFieldSelector : Function1<DocumentCreateState, Boolean> {
    override fun invoke(state: DocumentCreateState): Boolean = state.isCameraEnabled
}
