package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Binding for a form with three chip groups, two text inputs, one chip and an action button.
 */
public final class ChipFilterFormBinding {
    @NonNull
    public final ChipGroup firstChipGroup;

    @NonNull
    public final TextView firstLabelText;

    @NonNull
    public final ChipGroup secondChipGroup;

    @NonNull
    public final TextView secondLabelText;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView thirdLabelText;

    @NonNull
    public final ChipGroup thirdChipGroup;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputEditText firstInputField;

    @NonNull
    public final Chip chip;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView fourthLabelText;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputEditText secondInputField;

    /**
     * Parameter names differ from field names, for example chipGroupFilter becomes firstChipGroup
     * and step0 becomes fourthLabelText; the mapping below is the source of truth.
     */
    public ChipFilterFormBinding(@NonNull ChipGroup chipGroupFilter, @NonNull TextView textView,
            @NonNull ChipGroup chipGroupSort, @NonNull TextView textView1, @NonNull ConstraintLayout rootView,
            @NonNull TextView margins, @NonNull ChipGroup chipGroupGroup, @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText etFile, @NonNull Chip chip, @NonNull Button analyze,
            @NonNull ProgressLayout progress, @NonNull TextView step0, @NonNull TextInputLayout legacyInputLayout,
            @NonNull TextInputEditText etLegacy, @NonNull MaterialToolbar toolbar) {
        // Fields are assigned strictly in parameter order, so any change to the parameter list
        // must be mirrored here.
        this.firstChipGroup = chipGroupFilter;
        this.firstLabelText = textView;
        this.secondChipGroup = chipGroupSort;
        this.secondLabelText = textView1;
        // The ConstraintLayout passed as rootView is stored as containerLayout.
        this.containerLayout = rootView;
        this.thirdLabelText = margins;
        this.thirdChipGroup = chipGroupGroup;
        this.firstInputLayout = inputLayout;
        this.firstInputField = etFile;
        this.chip = chip;
        this.actionButton = analyze;
        this.progressLayout = progress;
        this.fourthLabelText = step0;
        this.secondInputLayout = legacyInputLayout;
        this.secondInputField = etLegacy;
    }
}
