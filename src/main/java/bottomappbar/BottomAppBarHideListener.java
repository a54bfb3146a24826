/*
 * Animator listener that nulls the BottomAppBar's m0 field at animation end, including the end
 * that Animator reports after a cancel; its start callback does nothing.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarHideListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarHideListener(BottomAppBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.m0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
