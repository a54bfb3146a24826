/*
 * Holds a button, a progress layout and an add-phone button for a screen that reads them directly;
 * instances come only from the public constructor, since this class has no inflate or bind method.
 */
package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

public final class ActionBarBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final Button addPhoneButton;

    /**
     * The changeAvatarButton argument is stored as actionButton, while progressLayout and
     * addPhoneButton keep their own names.
     */
    public ActionBarBinding(@NonNull final Button changeAvatarButton,
            @NonNull final RecyclerView settingsList,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar, @NonNull final Button addPhoneButton) {
        this.addPhoneButton = addPhoneButton;
        this.actionButton = changeAvatarButton;
        this.progressLayout = progressLayout;
    }

}
