/*
 * Holds the views of a multi-step form: four input edits, three numbered input layouts plus
 * middleNameLayoutView, two radio buttons, two groups, an agreement checkbox and a nested
 * ButtonLayoutBinding. The caller passes twenty views by position; nothing here inflates or
 * searches a layout, and the final fields fix the references at construction.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.StepBarView;

/**
 * ViewBinding for a multi-step form layout.
 */
public final class StepFormBinding2 {

    /**
     * The first eight arguments alternate edit and layout types, starting with an edit, so a shift
     * by two positions still compiles.
     */
    @NonNull public final TextInputEditText firstInputEdit;
    @NonNull public final TextInputEditText secondInputEdit;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    @NonNull public final TextInputLayout thirdInputLayout;
    /**
     * firstRadio and secondRadio are adjacent RadioButton arguments, so swapping them compiles.
     */
    @NonNull public final RadioButton firstRadio;
    @NonNull public final RadioButton secondRadio;
    /**
     * firstGroup and secondGroup are ConstraintLayout Groups at argument slots 12 and 19.
     */
    @NonNull public final Group firstGroup;
    /**
     * Holds the ButtonLayoutBinding argument, not the StepBarView passed just before it, despite
     * the name.
     */
    @NonNull public final ButtonLayoutBinding stepBar;
    @NonNull public final CustomCheckbox agreementCheckbox;
    @NonNull public final Group secondGroup;
    /**
     * Declared last but filled from the second argument.
     */
    @NonNull public final TextInputLayout middleNameLayoutView;

    /**
     * fourthInputLayout, the second argument, is stored as middleNameLayoutView. Not stored are nextButton,
     * stepBarView, titleText, toolbar, submitButton or footerText. The stored layouts pair with
     * the edits one step later in the call (firstInputLayout follows secondInputEdit).
     */
    public StepFormBinding2(@NonNull TextInputEditText firstInputEdit,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio,
            @NonNull Button nextButton,
            @NonNull Group firstGroup,
            @NonNull StepBarView stepBarView,
            @NonNull ButtonLayoutBinding stepBar,
            @NonNull TextView titleText,
            @NonNull MaterialToolbar toolbar,
            @NonNull CustomCheckbox agreementCheckbox,
            @NonNull Button submitButton,
            @NonNull Group secondGroup,
            @NonNull TextView footerText) {
        this.firstInputEdit = firstInputEdit;
        this.middleNameLayoutView = fourthInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.firstInputLayout = firstInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.secondInputLayout = secondInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        this.thirdInputLayout = thirdInputLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.firstGroup = firstGroup;
        this.stepBar = stepBar;
        this.agreementCheckbox = agreementCheckbox;
        this.secondGroup = secondGroup;
    }
}
