/*
 * Animator listener that sets the BottomAppBar's l0 field to null when its animation ends, which
 * Animator also reports after a cancel, and does nothing on start.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public BottomAppBarEndListener(BottomAppBar bar) { super(); this.bar = bar; }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.l0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
