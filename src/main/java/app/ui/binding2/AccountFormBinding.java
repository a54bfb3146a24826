package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds the views of an account form: dropdowns in TextInputLayouts, text inputs, two radios in a
 * RadioGroup, checkboxes, buttons and a toolbar.
 */
public final class AccountFormBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final AutoCompleteTextView firstDropdown;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    @NonNull
    public final AutoCompleteTextView thirdDropdown;

    @NonNull
    public final TextInputLayout sixthInputLayout;

    @NonNull
    public final AutoCompleteTextView fourthDropdown;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final CustomCheckbox firstCheckbox;

    @NonNull
    public final CustomCheckbox secondCheckbox;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout seventhInputLayout;

    @NonNull
    public final AutoCompleteTextView fifthDropdown;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextInputLayout eighthInputLayout;

    @NonNull
    public final AutoCompleteTextView sixthDropdown;

    /**
     * Arguments are positional and many share a type (eight TextInputLayout, six
     * AutoCompleteTextView), so call sites must follow this order exactly or views end up in the
     * wrong fields.
     */
    public AccountFormBinding(@NonNull Button button,
        @NonNull TextInputLayout firstInputLayout, @NonNull AutoCompleteTextView firstDropdown,
        @NonNull TextInputLayout secondInputLayout, @NonNull AutoCompleteTextView secondDropdown,
        @NonNull TextView titleText, @NonNull RadioGroup radioGroup,
        @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText firstInput,
        @NonNull RadioButton firstRadio, @NonNull TextInputLayout fourthInputLayout,
        @NonNull TextInputEditText secondInput, @NonNull RadioButton secondRadio,
        @NonNull MaterialButton submitButton, @NonNull TextInputLayout fifthInputLayout,
        @NonNull AutoCompleteTextView thirdDropdown, @NonNull TextInputLayout sixthInputLayout,
        @NonNull AutoCompleteTextView fourthDropdown, @NonNull ProgressLayout progressLayout,
        @NonNull CustomCheckbox firstCheckbox, @NonNull CustomCheckbox secondCheckbox,
        @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout seventhInputLayout,
        @NonNull AutoCompleteTextView fifthDropdown, @NonNull TextView label,
        @NonNull TextInputLayout eighthInputLayout, @NonNull AutoCompleteTextView sixthDropdown) {
        // Each dropdown follows the TextInputLayout that wraps it, and the two text inputs follow
        // theirs in the same way.
        this.button = button;
        this.firstInputLayout = firstInputLayout;
        this.firstDropdown = firstDropdown;
        this.secondInputLayout = secondInputLayout;
        this.secondDropdown = secondDropdown;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.thirdInputLayout = thirdInputLayout;
        this.firstInput = firstInput;
        this.firstRadio = firstRadio;
        this.fourthInputLayout = fourthInputLayout;
        this.secondInput = secondInput;
        this.secondRadio = secondRadio;
        this.submitButton = submitButton;
        this.fifthInputLayout = fifthInputLayout;
        this.thirdDropdown = thirdDropdown;
        this.sixthInputLayout = sixthInputLayout;
        this.fourthDropdown = fourthDropdown;
        this.progressLayout = progressLayout;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.toolbar = toolbar;
        this.seventhInputLayout = seventhInputLayout;
        this.fifthDropdown = fifthDropdown;
        // The argument named label is stored as footerText.
        this.footerText = label;
        this.eighthInputLayout = eighthInputLayout;
        this.sixthDropdown = sixthDropdown;
    }
}
