/*
 * Keeps a BottomAppBar reference and overrides only onAnimationStart, whose body throws instead of
 * returning; end and cancel keep the adapter's empty callbacks.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarShowListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public BottomAppBarShowListener(BottomAppBar bar) { super(); this.bar = bar; }

    @Override
    public void onAnimationStart(Animator animator) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
