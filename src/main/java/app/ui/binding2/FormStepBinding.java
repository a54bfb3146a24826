/*
 * Binds the eleven views of the fragment_form_step layout: toolbar, step bar, title, label, hint
 * and error texts, a text input and its layout, an option radio group, a progress layout and a
 * next button. inflate creates the layout and passes its root to bind. bind finds each child by id
 * in a fixed order, throws a NullPointerException naming the first id not found, and keeps the
 * root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Every field is final and required; there is no optional view in this binding.
 */
public final class FormStepBinding {
    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StepBarView stepBar;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow bind's lookup order, with inputText second, which differs from the field
     * order; bind must keep passing arguments in this order.
     */
    public FormStepBinding(@NonNull Button nextButton, @NonNull TextInputEditText inputText,
            @NonNull TextInputLayout inputLayout, @NonNull TextView titleText,
            @NonNull TextView labelText, @NonNull RadioGroup optionGroup,
            @NonNull TextView hintText, @NonNull ProgressLayout progressLayout,
            @NonNull StepBarView stepBar, @NonNull MaterialToolbar toolbar,
            @NonNull TextView errorText) {
        this.nextButton = nextButton;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.optionGroup = optionGroup;
        this.hintText = hintText;
        this.progressLayout = progressLayout;
        this.errorText = errorText;
        this.inputText = inputText;
        this.titleText = titleText;
        this.stepBar = stepBar;
        this.toolbar = toolbar;
    }

    /**
     * Only bind assigns this, so a binding made with the constructor alone returns null from
     * getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static FormStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are built for the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static FormStepBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Requires a non-null parent, because this overload always attaches.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static FormStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params here; attach is false so addView can do
        // it next.
        View root = inflater.inflate(R.layout.fragment_form_step, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static FormStepBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves the failing id in place for the message.
        int id;
        // A null result breaks to the shared throw; the block ends with a return, so control
        // leaves it only through that return or a break.
        missingId: {
            id = R.id.nextButton;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException here, not the missing-view exception.
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.inputText;
            TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.optionGroup;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            // The app's own view types are found the same way as platform views; only the class
            // cast differs.
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.stepBar;
            StepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            // The argument order repeats the lookup order, which is also the constructor's
            // parameter order.
            FormStepBinding binding = new FormStepBinding(nextButton, inputText, inputLayout, titleText, labelText, optionGroup, hintText, progressLayout, stepBar, toolbar, errorText);
            // Kept so getRoot can return the exact view that bind was given.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: with nextButton found but inputText missing, id holds R.id.inputText and the
        // message ends with package:id/inputText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
