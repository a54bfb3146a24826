/*
 * Reads isCameraVisible from a DocumentCreateState, for use as a state mapper.
 */
package app.ui.binding

object FFieldSelector : Function1<DocumentCreateState, Boolean> {
    override fun invoke(state: DocumentCreateState): Boolean = state.isCameraVisible
}
