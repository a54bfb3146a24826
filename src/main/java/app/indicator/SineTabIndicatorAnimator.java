/*
 * Slides a TabLayout indicator between two tabs, with its two edges moving at different rates. The
 * leading edge follows a sine curve and the trailing edge a one-minus-cosine curve, so the
 * indicator stretches and then catches up.
 */
package app.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import animation.LerpUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class SineTabIndicatorAnimator extends TabIndicatorInterpolator {

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View start, View end, float offset, @NonNull Drawable indicator) {
        float inDiff;
        float outDiff;

        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, start);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, end);
        // Direction comes from comparing the left edges; equal left edges fall into the leftward
        // branch.
        if (startRect.left < endRect.left) {
            // Moving right
            inDiff = (float) (1f - Math.cos((offset * Math.PI) / 2.0));
            // At offset 0.5, inDiff is 1 − cos(π/4) ≈ 0.29 and outDiff is sin(π/4) ≈ 0.71. Both
            // curves give 0 at offset 0 and 1 at offset 1.
            outDiff = (float) Math.sin((offset * Math.PI) / 2.0);
        } else {
            // Moving left
            inDiff = (float) Math.sin((offset * Math.PI) / 2.0);
            outDiff = (float) (1f - Math.cos((offset * Math.PI) / 2.0));
        }

        // Now interpolate our in and out bounds from the start and end offsets
        indicator.setBounds(
                LerpUtils.lerp(inDiff, (int) startRect.left, (int) endRect.left),
                indicator.getBounds().top,
                LerpUtils.lerp(outDiff, (int) startRect.right, (int) endRect.right),
                indicator.getBounds().bottom);
    }
}
