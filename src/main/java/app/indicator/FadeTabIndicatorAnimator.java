/*
 * Moves a TabLayout indicator between tabs by fading instead of sliding. Below offset 0.5 it keeps
 * the start tab's span and fades out. From 0.5 on it takes the end tab's span and fades in.
 */
package app.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import animation.LerpUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorAnimator extends TabIndicatorInterpolator {

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View start, View end, float offset, @NonNull Drawable indicator) {
        float alpha;
        RectF targetBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? start : end);
        if (offset < 0.5f) {
            alpha = LerpUtils.lerpInRange(1f, 0f, 0f, 0.5f, offset);
        } else {
            alpha = LerpUtils.lerpInRange(0f, 1f, 0.5f, 1f, offset);
        }

        indicator.setBounds(
                (int) targetBounds.left,
                indicator.getBounds().top,
                (int) targetBounds.right,
                indicator.getBounds().bottom);
        // Alpha in the range 0 to 1 is scaled to the Drawable range 0 to 255 and truncated, so 0.5
        // gives 127.
        indicator.setAlpha((int) (alpha * 255f));
    }
}
