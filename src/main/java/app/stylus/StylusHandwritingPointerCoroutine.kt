package app.stylus

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * A finger or mouse down returns at once. Only stylus and eraser pointers can start handwriting.
 */
internal suspend fun AwaitPointerEventScope.stylusHandwritingPointerCoroutine(node: StylusHandwritingNode) {
    // find a stylus or eraser down event in the Initial pass
    val inputChange =
        awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
            .takeIf { it.type == PointerType.Stylus || it.type == PointerType.Eraser } ?: return

    // listen in the Initial pass while focused or when the stylus went down inside the bounds,
    // otherwise in the Main pass
    val position = inputChange.position
    // The bounds check is half-open: with width 100, x from 0 up to but not including 100 is
    // inside.
    val isInBounds = position.x >= 0f && position.x < size.width &&
            position.y >= 0f && position.y < size.height
    // The Initial pass sees events before children, so a focused field or an in-bounds stylus can
    // claim the stroke first. Otherwise children act first.
    val initialPass = if (node.handwritingActive || isInBounds) PointerEventPass.Initial else PointerEventPass.Main

    // wait until the stylus moves past the slop; a lift or a long press ends the gesture
    var change: PointerInputChange?
    do {
        // Null when another handler consumed the change, the pointer lifted, no change matches the
        // down's id, or the time check fails.
        change =
            awaitPointerEvent(initialPass)
                .changes
                .firstOrNull { change -> !change.isConsumed && change.id == inputChange.id && change.pressed }
                ?.takeIf { change ->
                    change.uptimeMillis - inputChange.uptimeMillis < viewConfiguration.b()
                }
    } while (change != null &&
        !((change.position - inputChange.position).getDistance() > viewConfiguration.c()))

    // Only the change that crossed the distance threshold is consumed here. When handwriting is
    // disabled, the stroke is left untouched for others.
    if (change != null && node.isHandwritingEnabled()) {
        // intercept the handwriting event
        change.consume()
    } else {
        return
    }

    // consume the rest of the gesture in the Initial pass, till the pointer lifts
    do {
        // Later moves are consumed so children never see the rest of the stroke. The loop stops
        // once the pointer lifts or another handler takes it.
        awaitPointerEvent(PointerEventPass.Initial)
            .changes
            .firstOrNull { change -> !change.isConsumed && change.id == inputChange.id && change.pressed }
            ?.consume() ?: break
    } while (true)
}
