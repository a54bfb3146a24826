/*
 * When run with a FloatingActionButton, sets its horizontal translation to bar.C(slotIndex), then
 * calls fab.k with true and an anonymous callback whose b only reads the static BottomAppBar.w0
 * into a local.
 */
package bottomappbar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int slotIndex;
    public FabTranslationCallback(BottomAppBar bar, int slotIndex) {
        this.bar = bar;
        this.slotIndex = slotIndex;
    }

    @Override
    public void a(@NonNull FloatingActionButton fab) {
        fab.setTranslationX(bar.C(slotIndex));
        fab.k(new FloatingActionButton.a_2() {
            @Override
            public void b() {
                int i = BottomAppBar.w0;
            }
        }, true);
    }
}
