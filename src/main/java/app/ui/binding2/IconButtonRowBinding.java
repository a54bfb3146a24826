/*
 * Binds the icon_button_row layout, whose root must be a ConstraintLayout, to an icon, a
 * MaterialButton and a label. inflate builds the tree from that resource and passes the root to
 * bind. bind finds the three children by id, wraps them with the cast root, and records the root
 * for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class IconButtonRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * From id icon.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * From id label.
     */
    @NonNull
    public final TextView labelText;

    public IconButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull MaterialButton actionButton, @NonNull TextView label) {
        this.rootLayout = rootView;
        this.iconImage = icon;
        this.actionButton = actionButton;
        this.labelText = label;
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
    public static IconButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static IconButtonRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static IconButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.icon_button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static IconButtonRowBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other class throws ClassCastException here.
            IconButtonRowBinding binding = new IconButtonRowBinding((ConstraintLayout) rootView, icon, actionButton, label);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, if actionButton is absent, the message ends in id/actionButton and label is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
