/*
 * Binds a row whose root is a ConstraintLayout holding a text view and a divider. inflate builds
 * the row, attaches it when asked and passes the root to bind. bind finds the text and divider
 * below the root, then casts the root itself into rowContainer, which getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * ViewBinding for a divider + text row layout.
 */
public final class ItemRowBinding {

    @NonNull public final ConstraintLayout rowContainer;
    @NonNull public final TextView rowText;
    @NonNull public final View dividerView;

    public ItemRowBinding(@NonNull ConstraintLayout rowContainer,
            @NonNull TextView rowText,
            @NonNull View dividerView) {
        this.rowContainer = rowContainer;
        this.rowText = rowText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the cast root, the same object bind was given, rather than a separately recorded
     * field.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rowContainer;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rowText;
            TextView rowText = ViewBindings.findChildViewById(rootView, id);
            if (rowText == null) {
                break missingId;
            }
            id = R.id.dividerView;
            // Typed as plain View, so any view class with this id satisfies the lookup.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // The root is cast only after both children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemRowBinding((ConstraintLayout) rootView, rowText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
