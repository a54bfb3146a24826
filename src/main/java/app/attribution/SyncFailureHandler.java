/*
 * Failure listener that logs a warning through AssetPackManager's logger when syncing active packs
 * fails. It also holds two static helpers, a width clamp for text constraints and an int equality
 * check.
 */
package app.attribution;

import layout.PixelRounding;
import tasks.FailureListener;
import ui.text.style.TextOverflowKt;
import unit.ConstraintsFactory;
import unit.ConstraintsOps;

public final class SyncFailureHandler implements FailureListener {
    /**
     * The upper width is the input's max width when it is bounded and either softWrap is true or
     * overflowMode equals 2; otherwise it is Integer.MAX_VALUE. The chosen width is
     * ceil(intrinsicWidth) clamped between the input's min width and that upper width, or the
     * upper width itself when the two are equal. For example, min 0, max 200 and intrinsic 150.3
     * give 151. The result is built from 0, that width, 0 and the input's max height.
     */
    public static final long clampSize(long constraints, boolean softWrap, int overflowMode, float intrinsicWidth) {
        int maxWidth = (softWrap || TextOverflowKt.isEqual(overflowMode, 2)) && ConstraintsOps.hasBoundedWidth(constraints) ? ConstraintsOps.getMaxWidth(constraints) : Integer.MAX_VALUE;
        return ConstraintsFactory.create(0, ConstraintsOps.getMinWidth(constraints) != maxWidth ? kotlin.ranges.RangesKt.coerceIn(PixelRounding.ceilToInt(intrinsicWidth), ConstraintsOps.getMinWidth(constraints), maxWidth) : maxWidth, 0, ConstraintsOps.getMaxHeight(constraints));
    }

    public static final boolean isSameValue(int first, int second) {
        return first == second;
    }

    @Override
    public void onFailure(Exception exc) {
        AssetPackManager.logger.warn(String.format("Could not sync active asset packs. %s", exc));
    }
}
