/*
 * Binds the settings_row_view layout: a ConstraintLayout row with an icon, title, subtitle, badge,
 * switch, action container and a view named disabledRowView. inflate builds the tree and hands its
 * root to bind. bind finds seven ids in a fixed order and either returns a binding holding all of
 * them or throws, naming the first one missing. All fields are final, and the class has no static
 * state shared between instances.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.bravenor.R;

/**
 * Holds the views of the settings_row_view layout, with a ConstraintLayout root.
 */
public final class SettingsRowViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final TextView settingsTitle;

    @NonNull
    public final TextView settingsSubtitleView;

    /**
     * settingsBadge and disabledRowView are typed as plain View, so any view type with these ids
     * passes the lookup.
     */
    @NonNull
    public final View settingsBadge;

    /**
     * Typed as SwitchMaterial from Material Components. A plain android.widget.Switch under this
     * id would fail the typed lookup with ClassCastException.
     */
    @NonNull
    public final SwitchMaterial settingsSwitch;

    /**
     * A FrameLayout container found by id. This binding holds it but puts nothing inside it.
     */
    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final View disabledRowView;

    /**
     * Stores the references unchecked. Only instances made by bind are known to hold views from
     * one inflated row.
     */
    public SettingsRowViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingsIcon, @NonNull TextView settingsTitle, @NonNull TextView settingsSubtitleView, @NonNull View settingsBadge, @NonNull SwitchMaterial settingsSwitch, @NonNull FrameLayout actionLayout, @NonNull View disabledRowView) {
        this.rootView = rootView;
        this.settingsIcon = settingsIcon;
        this.settingsTitle = settingsTitle;
        this.settingsSubtitleView = settingsSubtitleView;
        this.settingsBadge = settingsBadge;
        this.settingsSwitch = settingsSwitch;
        this.actionLayout = actionLayout;
        this.disabledRowView = disabledRowView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes have nothing to resolve against, and the
        // root comes back unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SettingsRowViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static SettingsRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately. If the inflater attached the view itself, it would return
        // the parent rather than the new root, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.settings_row_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsRowViewBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        missingId: {
            // First lookup. If settingsIcon is missing, id stays R.id.settingsIcon and no further
            // lookups run.
            id = R.id.settingsIcon;
            ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingsIcon == null) {
                break missingId;
            }
            id = R.id.settingsTitle;
            TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitle == null) {
                break missingId;
            }
            id = R.id.settingsSubtitleView;
            TextView settingsSubtitleView = ViewBindings.findChildViewById(rootView, id);
            if (settingsSubtitleView == null) {
                break missingId;
            }
            id = R.id.settingsBadge;
            View settingsBadge = ViewBindings.findChildViewById(rootView, id);
            if (settingsBadge == null) {
                break missingId;
            }
            id = R.id.settingsSwitch;
            SwitchMaterial settingsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsSwitch == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.disabledRowView;
            View disabledRowView = ViewBindings.findChildViewById(rootView, id);
            if (disabledRowView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException here.
            return new SettingsRowViewBinding((ConstraintLayout) rootView, settingsIcon, settingsTitle, settingsSubtitleView, settingsBadge, settingsSwitch, actionLayout, disabledRowView);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName itself throws Resources.NotFoundException if the stored id has no
        // resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
