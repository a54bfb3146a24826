/*
 * Stores a free-text answer for the question at position p1 in the receiver's current state, then
 * passes setState a new state object.
 */
package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenState
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class FreeAnswerCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<Any, Any, Any?> {
    // bound (Int, String) -> Unit reference
    override fun invoke(p1: Any, p2: Any) {
        val p1Int = (p1 as Number).toInt()
        val p2String = p2 as String
        val self = receiver as BrisaRenViewModel

        // An out-of-range position or an item that is not a question makes the call a no-op; this
        // callback has no debounce.
        val currentItem = self.stateFlow.value.items.getOrNull(p1Int)

        val questionItem = currentItem as? BrisaRenState.BrisaRenItem.BrisaRenQuestionItem
        questionItem?.let {
            // Blank text such as "" or "   " clears the answer to null instead of storing
            // whitespace.
            if (p2String.isNotBlank()) it.question.freeAnswer = p2String
            else it.question.freeAnswer = null

            // copy() with no changes gives setState a new state object after the in-place edit.
            self.setState { copy() }
        }
    }
}
