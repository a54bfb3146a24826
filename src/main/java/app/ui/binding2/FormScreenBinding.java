package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;
import com.bravenor.ui.view.StepBarView;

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

    @NonNull
    public final StepBarView stepBar;

    /**
     * Arguments are positional and several share a type (TextInputLayout, TextInputEditText,
     * MaterialButton), so swapping two of them still compiles but wires the wrong view.
     */
    public FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerText,
            @NonNull LinearLayout fieldsContainer, @NonNull TextInputLayout firstInputLayout,
            @NonNull MaterialAutoCompleteTextView dropdownField, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputField, @NonNull MaterialButton firstActionButton,
            @NonNull MaterialButton secondActionButton, @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputField, @NonNull TextView footerText, @NonNull StepBarView stepBar) {
        this.stepBar = stepBar;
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

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        missingId: {
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.fieldsContainer;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }
            id = R.id.dropdownField;
            MaterialAutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
            if (dropdownField == null) {
                break missingId;
            }
            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }
            id = R.id.secondInputField;
            TextInputEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }
            id = R.id.firstActionButton;
            MaterialButton firstActionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstActionButton == null) {
                break missingId;
            }
            id = R.id.secondActionButton;
            MaterialButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondActionButton == null) {
                break missingId;
            }
            id = R.id.thirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }
            id = R.id.thirdInputField;
            TextInputEditText thirdInputField = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputField == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.stepBar;
            StepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            FormScreenBinding binding = new FormScreenBinding((CoordinatorLayout) rootView, headerText, fieldsContainer, firstInputLayout, dropdownField, secondInputLayout, secondInputField, firstActionButton, secondActionButton, thirdInputLayout, thirdInputField, footerText, stepBar);
            binding.boundRoot = rootView;
            return binding;
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
