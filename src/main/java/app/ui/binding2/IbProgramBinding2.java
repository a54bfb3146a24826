/*
 * Holds one IbProgramView passed in by the caller as the second constructor argument, after a
 * Button; no layout is inflated or searched here.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.IbProgramView;

/**
 * ViewBinding for a layout with an {@link IbProgramView}.
 */
public final class IbProgramBinding2 {

    @NonNull public final IbProgramView ibProgramView;

    public IbProgramBinding2(@NonNull Button actionButton,
            @NonNull IbProgramView ibProgramView) {
        this.ibProgramView = ibProgramView;
    }
}
