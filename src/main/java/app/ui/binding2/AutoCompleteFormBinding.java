/*
 * Holds four views of an auto-complete form screen that the caller passes in. Nothing here
 * inflates a layout or looks views up by id, and the final fields fix each reference at
 * construction.
 */
package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for a form layout with an auto-complete field.
 */
public final class AutoCompleteFormBinding {

    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final AutoCompleteTextView autoCompleteField;
    @NonNull public final Button actionButton;
    @NonNull public final ConstraintLayout contentContainer;

    /**
     * Arguments match by position, and four of them are TextViews, so swapping two of those still
     * compiles.
     */
    public AutoCompleteFormBinding(@NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText,
            @NonNull TextInputLayout inputLayout,
            @NonNull AutoCompleteTextView autoCompleteField,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout contentContainer,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView hintText) {
        this.inputLayout = inputLayout;
        this.autoCompleteField = autoCompleteField;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
    }
}
