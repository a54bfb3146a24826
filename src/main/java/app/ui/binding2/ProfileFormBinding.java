package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.DropdownInputView;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a form layout with text inputs, dropdowns and checkboxes.
 */
public final class ProfileFormBinding {

    /**
     * Field numbering does not follow argument numbering. Several fields are filled from
     * differently numbered arguments, and some arguments are dropped.
     */
    @NonNull public final TextView firstLabel;
    @NonNull public final TextView secondLabel;
    @NonNull public final TextView thirdLabel;
    @NonNull public final TextView fourthLabel;
    @NonNull public final TextView fifthLabel;
    @NonNull public final CustomCheckbox firstCheckbox;
    @NonNull public final CustomCheckbox secondCheckbox;
    @NonNull public final DropdownInputView firstDropdown;
    @NonNull public final ConstraintLayout formContainer;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText firstInputEdit;
    @NonNull public final DropdownInputView secondDropdown;
    @NonNull public final Group optionalGroup;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputEditText secondInputEdit;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final CustomCheckbox thirdCheckbox;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    @NonNull public final TextInputEditText fifthInputEdit;
    @NonNull public final DropdownInputView thirdDropdown;
    @NonNull public final TextInputEditText sixthInputEdit;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final TextInputLayout seventhInputLayout;
    @NonNull public final TextInputEditText seventhInputEdit;
    @NonNull public final TextInputEditText eighthInputEdit;
    @NonNull public final TextInputEditText ninthInputEdit;
    @NonNull public final TextInputLayout eighthInputLayout;
    @NonNull public final TextInputEditText tenthInputEdit;
    @NonNull public final TextInputLayout ninthInputLayout;
    @NonNull public final TextInputEditText eleventhInputEdit;
    @NonNull public final TextInputLayout tenthInputLayout;
    @NonNull public final TextInputEditText twelfthInputEdit;
    @NonNull public final TextInputLayout eleventhInputLayout;
    @NonNull public final TextInputEditText thirteenthInputEdit;
    @NonNull public final TextInputLayout twelfthInputLayout;
    @NonNull public final TextInputEditText fourteenthInputEdit;
    @NonNull public final Button submitButton;
    @NonNull public final DropdownInputView fourthDropdown;
    @NonNull public final TextInputLayout fifteenthInputLayout;
    @NonNull public final TextInputEditText fifteenthInputEdit;
    @NonNull public final TextInputLayout sixteenthInputLayout;
    @NonNull public final DropdownInputView fifthDropdown;
    @NonNull public final TextInputEditText sixteenthInputEdit;
    @NonNull public final MaterialToolbar toolbar;

    /**
     * fifthInputLayout, sixthInputLayout, thirteenthInputLayout and fourteenthInputLayout are
     * accepted but never stored. With sixteen TextInputLayout/TextInputEditText arguments of
     * alternating types, a shift by two positions still compiles.
     */
    public ProfileFormBinding(@NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull CustomCheckbox firstCheckbox,
            @NonNull CustomCheckbox secondCheckbox,
            @NonNull DropdownInputView firstDropdown,
            @NonNull ConstraintLayout formContainer,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText firstInputEdit,
            @NonNull DropdownInputView secondDropdown,
            @NonNull Group optionalGroup,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull CustomCheckbox thirdCheckbox,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull TextInputLayout fifthInputLayout,
            @NonNull TextInputEditText fifthInputEdit,
            @NonNull DropdownInputView thirdDropdown,
            @NonNull TextInputLayout sixthInputLayout,
            @NonNull TextInputEditText sixthInputEdit,
            @NonNull ProgressLayout progressLayout,
            @NonNull TextInputLayout seventhInputLayout,
            @NonNull TextInputEditText seventhInputEdit,
            @NonNull TextInputLayout thirteenthInputLayout,
            @NonNull TextInputEditText eighthInputEdit,
            @NonNull TextInputLayout fourteenthInputLayout,
            @NonNull TextInputEditText ninthInputEdit,
            @NonNull TextInputLayout eighthInputLayout,
            @NonNull TextInputEditText tenthInputEdit,
            @NonNull TextInputLayout ninthInputLayout,
            @NonNull TextInputEditText eleventhInputEdit,
            @NonNull TextInputLayout tenthInputLayout,
            @NonNull TextInputEditText twelfthInputEdit,
            @NonNull TextInputLayout eleventhInputLayout,
            @NonNull TextInputEditText thirteenthInputEdit,
            @NonNull TextInputLayout twelfthInputLayout,
            @NonNull TextInputEditText fourteenthInputEdit,
            @NonNull Button submitButton,
            @NonNull DropdownInputView fourthDropdown,
            @NonNull TextInputLayout fifteenthInputLayout,
            @NonNull TextInputEditText fifteenthInputEdit,
            @NonNull TextInputLayout sixteenthInputLayout,
            @NonNull DropdownInputView fifthDropdown,
            @NonNull TextInputEditText sixteenthInputEdit,
            @NonNull MaterialToolbar toolbar) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.firstDropdown = firstDropdown;
        this.formContainer = formContainer;
        this.firstInputLayout = firstInputLayout;
        this.firstInputEdit = firstInputEdit;
        this.secondDropdown = secondDropdown;
        this.optionalGroup = optionalGroup;
        this.secondInputLayout = secondInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.thirdCheckbox = thirdCheckbox;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        // fifthInputLayout is skipped, so fifthInputEdit has no stored layout beside it.
        this.fifthInputEdit = fifthInputEdit;
        this.thirdDropdown = thirdDropdown;
        this.sixthInputEdit = sixthInputEdit;
        this.progressLayout = progressLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.seventhInputEdit = seventhInputEdit;
        // eighthInputEdit is the argument that follows thirteenthInputLayout in the call, and
        // ninthInputEdit follows fourteenthInputLayout. Both layouts are discarded.
        this.eighthInputEdit = eighthInputEdit;
        this.ninthInputEdit = ninthInputEdit;
        // From here the layouts are one step behind the edits: eighthInputLayout precedes
        // tenthInputEdit in the call, and so on up to twelfthInputLayout before
        // fourteenthInputEdit.
        this.eighthInputLayout = eighthInputLayout;
        this.tenthInputEdit = tenthInputEdit;
        this.ninthInputLayout = ninthInputLayout;
        this.eleventhInputEdit = eleventhInputEdit;
        this.tenthInputLayout = tenthInputLayout;
        this.twelfthInputEdit = twelfthInputEdit;
        this.eleventhInputLayout = eleventhInputLayout;
        this.thirteenthInputEdit = thirteenthInputEdit;
        this.twelfthInputLayout = twelfthInputLayout;
        this.fourteenthInputEdit = fourteenthInputEdit;
        this.submitButton = submitButton;
        this.fourthDropdown = fourthDropdown;
        this.fifteenthInputLayout = fifteenthInputLayout;
        this.fifteenthInputEdit = fifteenthInputEdit;
        // sixteenthInputLayout is stored, but it is followed by fifthDropdown before
        // sixteenthInputEdit.
        this.sixteenthInputLayout = sixteenthInputLayout;
        this.fifthDropdown = fifthDropdown;
        this.sixteenthInputEdit = sixteenthInputEdit;
        this.toolbar = toolbar;
    }
}
