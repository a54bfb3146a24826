package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a form screen with three text inputs, a dropdown and two action buttons.
 */
public final class FormScreenBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final MaterialAutoCompleteTextView dropdownField;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputEditText secondInputField;

    @NonNull
    public final MaterialButton firstActionButton;

    @NonNull
    public final MaterialButton secondActionButton;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputEditText thirdInputField;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are positional and several share a type (TextInputLayout, TextInputEditText,
     * MaterialButton), so swapping two of them still compiles but wires the wrong view.
     */
    public FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerText,
            @NonNull LinearLayout fieldsContainer, @NonNull TextInputLayout firstInputLayout,
            @NonNull MaterialAutoCompleteTextView dropdownField, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputField, @NonNull MaterialButton firstActionButton,
            @NonNull MaterialButton secondActionButton, @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputField, @NonNull TextView footerText) {
        // The root CoordinatorLayout is stored as rootLayout, unlike some sibling bindings that
        // discard the root.
        this.rootLayout = rootView;
        this.headerText = headerText;
        this.fieldsContainer = fieldsContainer;
        this.firstInputLayout = firstInputLayout;
        this.dropdownField = dropdownField;
        this.secondInputLayout = secondInputLayout;
        this.secondInputField = secondInputField;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputField = thirdInputField;
        this.footerText = footerText;
    }
}
