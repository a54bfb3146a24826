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

/**
 * ViewBinding for a form layout with chip groups and text inputs.
 */
public final class ChipFormBinding {

    /**
     * Every field is final and assigned once in the constructor, so a view cannot be swapped after
     * construction.
     */
    @NonNull public final TextView headerText;
    @NonNull public final ChipGroup firstChipGroup;
    @NonNull public final ChipGroup secondChipGroup;
    @NonNull public final Button submitButton;
    @NonNull public final ConstraintLayout topContainer;
    @NonNull public final ConstraintLayout bottomContainer;
    @NonNull public final ChipGroup thirdChipGroup;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText firstInputEdit;
    @NonNull public final Chip selectedChip;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputEditText secondInputEdit;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final ChipGroup fourthChipGroup;
    @NonNull public final TextView footerText;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    @NonNull public final ChipGroup fifthChipGroup;
    @NonNull public final ChipGroup sixthChipGroup;
    @NonNull public final ChipGroup seventhChipGroup;

    /**
     * Arguments are positional and several share a type (seven ChipGroups, four
     * TextInputLayout/TextInputEditText pairs), so a reordered call still compiles but binds the
     * wrong views. The toolbar argument is accepted but not stored.
     */
    public ChipFormBinding(@NonNull TextView headerText,
            @NonNull ChipGroup firstChipGroup,
            @NonNull ChipGroup secondChipGroup,
            @NonNull Button submitButton,
            @NonNull ConstraintLayout topContainer,
            @NonNull ConstraintLayout bottomContainer,
            @NonNull ChipGroup thirdChipGroup,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText firstInputEdit,
            @NonNull Chip selectedChip,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull ChipGroup fourthChipGroup,
            @NonNull TextView footerText,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull ChipGroup fifthChipGroup,
            @NonNull MaterialToolbar toolbar,
            @NonNull ChipGroup sixthChipGroup,
            @NonNull ChipGroup seventhChipGroup) {
        this.headerText = headerText;
        this.firstChipGroup = firstChipGroup;
        this.secondChipGroup = secondChipGroup;
        this.submitButton = submitButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.thirdChipGroup = thirdChipGroup;
        this.firstInputLayout = firstInputLayout;
        this.firstInputEdit = firstInputEdit;
        this.selectedChip = selectedChip;
        this.secondInputLayout = secondInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.fourthChipGroup = fourthChipGroup;
        this.footerText = footerText;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        this.fifthChipGroup = fifthChipGroup;
        // The toolbar argument sits between fifthChipGroup and sixthChipGroup, so the last two
        // groups come after it in the call.
        this.sixthChipGroup = sixthChipGroup;
        this.seventhChipGroup = seventhChipGroup;
    }
}
