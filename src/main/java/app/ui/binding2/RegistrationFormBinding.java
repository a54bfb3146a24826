package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a form layout with text inputs.
 */
public final class RegistrationFormBinding {

    /**
     * Field order differs from argument order, and some arguments are not stored, so match callers
     * against the constructor signature, not this list.
     */
    @NonNull public final Button submitButton;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText firstInputEdit;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputEditText secondInputEdit;
    @NonNull public final MaterialAutoCompleteTextView autoCompleteField;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ItemCardBinding firstSelector;
    @NonNull public final Button nextButton;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final ItemCardBinding secondSelector;
    @NonNull public final TextInputLayout fifthInputLayout;
    @NonNull public final TextInputEditText fifthInputEdit;
    @NonNull public final TextInputLayout sixthInputLayout;
    @NonNull public final CustomCheckbox agreementCheckbox;
    @NonNull public final TextInputEditText seventhInputEdit;
    @NonNull public final TextInputLayout eighthInputLayout;
    @NonNull public final TextView footerText;
    @NonNull public final TextInputEditText eighthInputEdit;
    @NonNull public final TextView bottomText;

    /**
     * extraInputLayout, hintText and toolbar are accepted but not stored. Many arguments share a
     * type (eight input layouts, several TextViews, two ItemCardBindings), so a shifted argument
     * compiles and silently binds the wrong view.
     */
    public RegistrationFormBinding(@NonNull Button submitButton,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText firstInputEdit,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout extraInputLayout,
            @NonNull MaterialAutoCompleteTextView autoCompleteField,
            @NonNull TextView titleText,
            @NonNull TextView hintText,
            @NonNull TextView subtitleText,
            @NonNull ItemCardBinding firstSelector,
            @NonNull Button nextButton,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull ProgressLayout progressLayout,
            @NonNull ItemCardBinding secondSelector,
            @NonNull TextInputLayout fifthInputLayout,
            @NonNull TextInputEditText fifthInputEdit,
            @NonNull TextInputLayout sixthInputLayout,
            @NonNull CustomCheckbox agreementCheckbox,
            @NonNull TextInputEditText seventhInputEdit,
            @NonNull TextInputLayout eighthInputLayout,
            @NonNull TextView footerText,
            @NonNull TextInputEditText eighthInputEdit,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView bottomText) {
        this.submitButton = submitButton;
        this.firstInputLayout = firstInputLayout;
        this.firstInputEdit = firstInputEdit;
        this.secondInputLayout = secondInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.autoCompleteField = autoCompleteField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstSelector = firstSelector;
        this.nextButton = nextButton;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        this.progressLayout = progressLayout;
        this.secondSelector = secondSelector;
        this.fifthInputLayout = fifthInputLayout;
        this.fifthInputEdit = fifthInputEdit;
        // sixthInputLayout has no matching edit field here. The next edit stored is
        // seventhInputEdit, so layout and edit numbers do not pair one to one.
        this.sixthInputLayout = sixthInputLayout;
        this.agreementCheckbox = agreementCheckbox;
        this.seventhInputEdit = seventhInputEdit;
        this.eighthInputLayout = eighthInputLayout;
        this.footerText = footerText;
        this.eighthInputEdit = eighthInputEdit;
        this.bottomText = bottomText;
    }
}
