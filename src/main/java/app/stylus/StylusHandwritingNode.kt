/*
 * Tracks focus and feeds pointer events to a suspending delegate that runs
 * stylusHandwritingPointerCoroutine for each gesture. onFocusEvent keeps handwritingActive
 * current, and the coroutine reads that flag to choose the Initial pass even when the stylus lands
 * outside the bounds. The coroutine calls isHandwritingEnabled only after the stylus has moved
 * past the slop, and only then consumes the drag. StylusHandwritingLayoutNode subclasses this node
 * to reuse the same detection.
 */
package app.stylus

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Detects stylus handwriting gestures and passes along all pointer events to [pointerDelegate].
 */
internal open class StylusHandwritingNode(
    var isHandwritingEnabled: () -> Boolean
) : DelegatingNode(), PointerInputModifierNode, FocusEventModifierNode {

    /** whether this node is focused */
    var handwritingActive = false

    /**
     * The delegate is built with null keys, and awaitEachGesture restarts the coroutine for every
     * new gesture with this node's state.
     */
    private val pointerDelegate: SuspendingPointerInputModifierNode =
        SuspendingPointerInputModifierNodeImpl(null, null, null) {
            awaitEachGesture { stylusHandwritingPointerCoroutine(this@StylusHandwritingNode) }
        }

    init {
        // Attaches the delegate so that it shares this node's lifecycle.
        delegate(pointerDelegate)
    }

    override fun onFocusEvent(focusState: FocusState) {
        handwritingActive = focusState.isFocused
    }

    /**
     * Events and cancellation are passed to the delegate unchanged.
     */
    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) = pointerDelegate.onPointerEvent(pointerEvent, pass, bounds)

    override fun onCancelPointerInput() = pointerDelegate.onCancelPointerInput()
}
