/*
 * Keeps three views of a coordinator-based screen: the root, its progress layout and a linear
 * content container. The constructor takes eight views in all; the three buttons, the header text
 * and the toolbar are parameters only and are not stored.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

public final class CoordinatorProgressBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final LinearLayout contentContainer;

    public CoordinatorProgressBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull TextView headerText, @NonNull ProgressLayout progressLayout,
            @NonNull LinearLayout contentContainer, @NonNull Button thirdButton,
            @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.contentContainer = contentContainer;
    }
}
