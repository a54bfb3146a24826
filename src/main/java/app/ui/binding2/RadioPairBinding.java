/*
 * Binds radio_pair. inflate creates the tree and passes its root to bind, which requires two
 * RadioButtons under R.id.firstRadio and R.id.secondRadio, builds the binding, and records the
 * root. getRoot hands back that recorded view; the root is kept as a plain View, so no layout type
 * is required of it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

public final class RadioPairBinding {
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    public RadioPairBinding(@NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    /**
     * Written by bind after the constructor returns.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RadioPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout width and height are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RadioPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RadioPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.radio_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RadioPairBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it identifies the absent radio button;
        // firstRadio is checked first.
        int id;
        missingId: {
            id = R.id.firstRadio;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }
            id = R.id.secondRadio;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }
            RadioPairBinding binding = new RadioPairBinding(firstRadio, secondRadio);
            // Stored after construction because the constructor takes only the two buttons.
            binding.boundRoot = rootView;
            return binding;
        }
        // When only the second button is absent, for example, the message ends in :id/secondRadio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
