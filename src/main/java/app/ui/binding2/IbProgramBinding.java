/*
 * Holds the views of a program screen: a compose view, a chip, header and content layouts, a
 * custom program view, a progress layout and a message text, plus one view fetched from the
 * header's parent. There is no bind here; the caller supplies the views, and the constructor
 * performs that single lookup itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.bravenor.R;
import com.bravenor.ui.view.IbProgramView;
import com.bravenor.ui.view.ProgressLayout;

public final class IbProgramBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final IbProgramView programView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Not a constructor argument; filled by searching from the header's parent.
     */
    @NonNull
    public final View noClientsView;

    public IbProgramBinding(@NonNull final ComposeView composeView, @NonNull final Chip chip,
            @NonNull final ConstraintLayout header,
            @NonNull final IbProgramView ibProgramView,
            @NonNull final ConstraintLayout mainContentContainer,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final TextView textAddBank,
            @NonNull final MaterialToolbar topAppBar) {
        this.composeView = composeView;
        this.chip = chip;
        this.headerLayout = header;
        this.programView = ibProgramView;
        this.contentLayout = mainContentContainer;
        this.progressLayout = progressLayout;
        // Stores textAddBank as messageText. The next step needs header to have a parent already,
        // because the search for noClientsView starts from header.getParent().
        this.messageText = textAddBank;
        // The no-clients view sits beside the header in the same column.
        this.noClientsView = ((View) header.getParent()).findViewById(R.id.noClientsView);
    }

}
