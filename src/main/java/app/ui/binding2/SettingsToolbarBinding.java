/*
 * Binds the settings_toolbar layout. inflate builds the tree from that resource and passes the
 * root to bind. bind requires three children, firstSettingsRow, toolbar and settingsRow, found by
 * id in that order, but the instance keeps only settingsRow and the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.SettingsRowView;

public final class SettingsToolbarBinding {
    @NonNull
    public final SettingsRowView settingsRow;

    /**
     * firstSettingsRow and toolbar are taken but not stored; their ids must still resolve, because
     * bind checks them before construction.
     */
    public SettingsToolbarBinding(@NonNull SettingsRowView firstSettingsRow, @NonNull MaterialToolbar toolbar,
            @NonNull SettingsRowView settingsRow) {
        this.settingsRow = settingsRow;
    }

    /**
     * Set in bind right after construction and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.settings_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SettingsToolbarBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.firstSettingsRow;
            SettingsRowView firstSettingsRow = ViewBindings.findChildViewById(rootView, id);
            if (firstSettingsRow == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.settingsRow;
            SettingsRowView settingsRow = ViewBindings.findChildViewById(rootView, id);
            if (settingsRow == null) {
                break missingId;
            }
            SettingsToolbarBinding binding = new SettingsToolbarBinding(firstSettingsRow, toolbar, settingsRow);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing toolbar gives a message ending in id/toolbar, and settingsRow is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
