package app.stylus

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/**
 * Stylus handwriting node that measures its content larger than the size it reports and places it
 * at a negative offset, so the content reaches past the bounds on every side.
 */
internal class StylusHandwritingLayoutNode(
    isHandwritingEnabled: () -> Boolean
) : StylusHandwritingNode(isHandwritingEnabled), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val extraHeight = d1(androidx.compose.foundation.text.handwriting.a_2.a)
        val extraWidth = d1(androidx.compose.foundation.text.handwriting.a_2.b)

        // Each constraint grows by twice the extra, so the content can reach past the bounds on
        // both sides.
        val placeable = measurable.measure(constraints.offset(extraWidth * 2, extraHeight * 2))

        // The reported size drops the padding again. For example, a placeable 120 wide with
        // extraWidth 10 reports 100.
        return layout(
            placeable.width - extraWidth * 2,
            placeable.height - extraHeight * 2
        ) {
            // The negative offset centres the enlarged content over the reported bounds.
            Placeable.PlacementScope.d(this, placeable, -extraWidth, -extraHeight)
        }
    }
}
