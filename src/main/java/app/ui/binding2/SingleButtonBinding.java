/*
 * Binds the six views of the single_button layout. inflate creates the layout and passes its root
 * to bind. bind looks each child up in a fixed order: title, action button, input text, input
 * layout, step bar and toolbar. It throws a NullPointerException naming the first id not found,
 * and otherwise keeps the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Holds the title, action button, text input, step bar and toolbar of a single-button screen.
 */
public final class SingleButtonBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final StepBarView stepBar;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter order matches bind's lookup order, with titleText before actionButton, which is
     * the reverse of the field order.
     */
    public SingleButtonBinding(@NonNull TextView titleText, @NonNull Button actionButton,
            @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
            @NonNull StepBarView stepBar, @NonNull MaterialToolbar toolbar) {
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.stepBar = stepBar;
        this.toolbar = toolbar;
    }

    /**
     * Only bind sets this; the constructor alone leaves it null.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are built for the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Requires a non-null parent, because attaching is forced on.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params, but attach is false;
        // addView attaches next when asked.
        View root = inflater.inflate(R.layout.single_button, parent, false);
        // A null parent with attachToParent true throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id throws here after any attach, with the root already in parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw below reports the right view.
        int id;
        // Any null lookup breaks to the shared throw; otherwise the block returns the finished
        // binding.
        missingId: {
            id = R.id.titleText;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException, not the missing-view exception.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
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
            SingleButtonBinding binding = new SingleButtonBinding(titleText, actionButton, inputText, inputLayout, stepBar, toolbar);
            // The root is recorded after construction because the constructor has no root
            // parameter.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if titleText and actionButton are found but inputText is not, id holds
        // R.id.inputText and the message ends with package:id/inputText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
