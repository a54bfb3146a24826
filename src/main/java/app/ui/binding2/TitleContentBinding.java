/*
 * Finds a TextView under R.id.titleText and a LinearLayout under R.id.container inside a
 * CoordinatorLayout root and keeps both. It has no inflate and stores no root, so the caller keeps
 * the tree.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

public final class TitleContentBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout container;

    public TitleContentBinding(@NonNull TextView titleText, @NonNull LinearLayout container) {
        this.titleText = titleText;
        this.container = container;
    }

    @NonNull
    public static TitleContentBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
        // ClassCastException even when both ids exist.
        CoordinatorLayout layout = (CoordinatorLayout) rootView;
        int id;
        missingId: {
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                id = R.id.titleText;
                break missingId;
            }
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }
            // Built only after both lookups succeed; on failure the code below throws with the
            // missing id's resource name.
            return new TitleContentBinding(titleText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
