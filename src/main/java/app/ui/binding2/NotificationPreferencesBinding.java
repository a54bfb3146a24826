/*
 * Binds the four required child views of the notification_preferences layout to typed fields: a
 * LinearLayout root, a progress container and three SettingsRowView rows. The two shorter inflate
 * overloads pass fixed arguments to the three-argument form. That form inflates the layout and
 * hands its root to bind. bind looks the children up in a fixed order and either builds the holder
 * or throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;
import com.bravenor.ui.view.SettingsRowView;

/**
 * Holds the views of the notification_preferences layout, with a LinearLayout root.
 */
public final class NotificationPreferencesBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final SettingsRowView firstSwitch;

    @NonNull
    public final SettingsRowView secondSwitch;

    @NonNull
    public final SettingsRowView thirdSwitch;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees each one
     * was found.
     */
    public NotificationPreferencesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout progressContainer, @NonNull SettingsRowView firstSwitch, @NonNull SettingsRowView secondSwitch, @NonNull SettingsRowView thirdSwitch) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static NotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static NotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from parent, and the
        // root is then added by hand only when asked. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.notification_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPreferencesBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id holding the
        // first view that was not found and skips the remaining lookups. The block is left only by
        // the return or by a break.
        missingId: {
            id = R.id.progressContainer;
            // findChildViewById searches the views below rootView, not rootView itself.
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.firstSwitch;
            SettingsRowView firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }
            id = R.id.secondSwitch;
            SettingsRowView secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }
            id = R.id.thirdSwitch;
            SettingsRowView thirdSwitch = ViewBindings.findChildViewById(rootView, id);
            if (thirdSwitch == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new NotificationPreferencesBinding((LinearLayout) rootView, progressContainer, firstSwitch, secondSwitch, thirdSwitch);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only thirdSwitch is absent, getResourceName yields the full name of that id,
        // in the package:id/thirdSwitch form, and the message ends with it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
