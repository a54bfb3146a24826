/*
 * Binds the radio_option2 layout's radio button and its label text. inflate creates the layout and
 * passes the root to bind. bind finds both by id, throws a NullPointerException naming the first
 * one missing, and keeps the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RadioOption2Binding {
    @NonNull
    public final RadioButton optionRadio;

    @NonNull
    public final TextView optionLabel;

    public RadioOption2Binding(@NonNull RadioButton optionRadio,
            @NonNull TextView optionLabel) {
        this.optionRadio = optionRadio;
        this.optionLabel = optionLabel;
    }

    /**
     * Assigned only by bind, so an instance made directly with the constructor holds null.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RadioOption2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RadioOption2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null, since this overload always attaches.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RadioOption2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflater only builds layout params from parent; addView
        // attaches afterwards when asked.
        View root = inflater.inflate(R.layout.radio_option2, parent, false);
        // With a null parent and attachToParent true, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RadioOption2Binding bind(@NonNull View rootView) {
        int id;
        // Breaking here skips to the shared throw with id still holding the failed lookup.
        missingId: {
            id = R.id.optionRadio;
            // The generic lookup casts on assignment; a view of another class under this id throws
            // ClassCastException.
            RadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionRadio == null) {
                break missingId;
            }
            id = R.id.optionLabel;
            TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionLabel == null) {
                break missingId;
            }
            RadioOption2Binding binding = new RadioOption2Binding(optionRadio, optionLabel);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if optionRadio is found but optionLabel is not, id holds R.id.optionLabel and
        // the message ends with package:id/optionLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
