/*
 * Binds a settings layout with two settings rows. inflate inflates the layout and passes its root
 * to bind, which finds both rows by id, builds the binding and stores the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.SettingsRowView;

public final class SettingsBinding {
    @NonNull
    public final SettingsRowView firstRow;

    @NonNull
    public final SettingsRowView secondRow;

    /**
     * readApplication becomes firstRow and goSettings becomes secondRow; both share a type, so
     * swapped arguments would compile.
     */
    public SettingsBinding(@NonNull final SettingsRowView readApplication,
            @NonNull final SettingsRowView goSettings) {
        this.firstRow = readApplication;
        this.secondRow = goSettings;
    }

    /**
     * bind sets it; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the call so root is the layout that bind searches; addView runs only
        // when requested.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // If goSettings is absent, readApplication has passed, id holds R.id.goSettings and the
        // exception names it.
        int id;
        missingId: {
            id = R.id.readApplication;
            SettingsRowView readApplication = ViewBindings.findChildViewById(rootView, id);
            if (readApplication == null) {
                break missingId;
            }
            id = R.id.goSettings;
            SettingsRowView goSettings = ViewBindings.findChildViewById(rootView, id);
            if (goSettings == null) {
                break missingId;
            }
            SettingsBinding binding = new SettingsBinding(readApplication, goSettings);
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
