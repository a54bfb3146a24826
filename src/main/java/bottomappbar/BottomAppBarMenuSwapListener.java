/*
 * Animator listener that, unless its animation was cancelled, consumes a nonzero value queued in
 * the bar's t0 field by clearing the menu and passing the value to bar.n. It then calls bar.F with
 * the stored menu view, index and animate flag, and with whether that swap happened.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuSwapListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int index;
    public final boolean animate;
    /**
     * Needed because Animator calls onAnimationEnd after onAnimationCancel too; without this flag,
     * a cancelled animation would still run the swap.
     */
    public boolean cancelled;

    public BottomAppBarMenuSwapListener(
            BottomAppBar bar, ActionMenuView menuView, int menuResId, boolean animate) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.index = menuResId;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int pendingMenu = bar.t0;
            boolean replacing = pendingMenu != 0;
            if (pendingMenu != 0) {
                // t0 is reset before n runs, so the queued value is used only once; with t0 = 5,
                // replacing is true, the menu is cleared and n(5) is called.
                bar.t0 = 0;
                bar.getMenu().clear();
                bar.n(pendingMenu);
            }
            bar.F(menuView, index, animate, replacing);
        }
    }
}
