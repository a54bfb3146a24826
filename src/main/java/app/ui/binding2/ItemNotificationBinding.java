/*
 * Turns the inflated item_notification row into one object with six typed child references and its
 * LinearLayout root. inflate delegates to the three-argument form, which inflates and optionally
 * attaches before calling bind. bind resolves the children in field order, building the binding
 * only when all are present and otherwise throwing with the first missing id's resource name. The
 * fields are final, so a binding keeps the same views for as long as it is held.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravenor.R;

/**
 * ViewBinding for one notification row: pinned and unread markers, title, body, time and CTA.
 */
public final class ItemNotificationBinding {
    /**
     * Also the value getRoot returns; bind requires the layout root to be a LinearLayout and casts
     * to it.
     */
    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final ImageView notificationPinnedView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    /**
     * Typed as plain View, so bind accepts any view type for this id and callers get only View
     * methods on it.
     */
    @NonNull
    public final View notificationUnreadView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialButton notificationCtaButton;

    /**
     * Parameter order matches bind's lookup order with the root first. titleText, timeText and
     * bodyText share a type, so a misordered call still compiles but binds the wrong texts.
     */
    public ItemNotificationBinding(@NonNull LinearLayout rowContainer,
            @NonNull ImageView notificationPinnedView, @NonNull TextView titleText,
            @NonNull TextView timeText, @NonNull View notificationUnreadView,
            @NonNull TextView bodyText, @NonNull MaterialButton notificationCtaButton) {
        this.rowContainer = rowContainer;
        this.notificationPinnedView = notificationPinnedView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.notificationUnreadView = notificationUnreadView;
        this.bodyText = bodyText;
        this.notificationCtaButton = notificationCtaButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the concrete LinearLayout, letting callers use layout methods without casting.
        return rowContainer;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not resolved and the row is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only to resolve layout params here; when attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it names exactly the id that was not
        // found.
        int id;
        // Example: if notificationPinnedView and titleText resolve but timeText does not, the
        // block is left with id equal to R.id.timeText, and the last three ids are never searched.
        missingId: {
            id = R.id.notificationPinnedView;
            ImageView notificationPinnedView = ViewBindings.findChildViewById(rootView, id);
            if (notificationPinnedView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.notificationUnreadView;
            View notificationUnreadView = ViewBindings.findChildViewById(rootView, id);
            if (notificationUnreadView == null) {
                break missingId;
            }
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.notificationCtaButton;
            MaterialButton notificationCtaButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationCtaButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the layout root is a LinearLayout; it runs
            // only after all six lookups have succeeded.
            return new ItemNotificationBinding((LinearLayout) rootView, notificationPinnedView, titleText,
                    timeText, notificationUnreadView, bodyText, notificationCtaButton);
        }
        // The resource name, in package:type/entry form, makes the exception text identify the
        // view by its id entry instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
