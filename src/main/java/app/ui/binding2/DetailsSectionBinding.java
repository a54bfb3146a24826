/*
 * Wraps a details section whose root is a ConstraintLayout, exposing a button, two texts, three
 * linear panels and three upload containers. It has no inflate method: ItemCardBinding and
 * ProfileCardBinding find the section view and pass it to bind, which looks up each child by id,
 * casts the root and builds the binding. Six ids are numeric literals and three come from named
 * ids; a failed lookup throws with the resource name of the id tried.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

public final class DetailsSectionBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final LinearLayout uploadLayoutContainer;

    @NonNull
    public final LinearLayout uploadLayout;

    @NonNull
    public final LinearLayout uploadMaxLayout;

    /**
     * root and contentLayout receive the same ConstraintLayout from bind; leftPanel receives
     * whatever bind passes as leftContainer.
     */
    public DetailsSectionBinding(@NonNull final ConstraintLayout rootOld,
            @NonNull final Button buttonDelete,
            @NonNull final TextView labelAccount,
            @NonNull final TextView valueAccount,
            @NonNull final LinearLayout leftContainer,
            @NonNull final ConstraintLayout contentRoot,
            @NonNull final LinearLayout rightActionContainer, @NonNull LinearLayout uploadLayoutContainer, @NonNull LinearLayout uploadLayout, @NonNull LinearLayout uploadMaxLayout) {
        this.uploadMaxLayout = uploadMaxLayout;
        this.uploadLayout = uploadLayout;
        this.uploadLayoutContainer = uploadLayoutContainer;
        this.root = rootOld;
        this.actionButton = buttonDelete;
        this.titleText = labelAccount;
        this.valueText = valueAccount;
        this.leftPanel = leftContainer;
        this.contentLayout = contentRoot;
        this.rightPanel = rightActionContainer;
    }

    @NonNull
    public static DetailsSectionBinding bind(@NonNull final View rootView) {
        // id always holds the id of the lookup in progress, so the throw below reports the first
        // child that was not found.
        int id;
        missingId: {
            id = 2131296398;
            Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            // Only checked for presence; not kept in the binding.
            id = 2131296918;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = 2131297359;
            TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
            if (labelAccount == null) {
                break missingId;
            }

            id = 2131297360;
            TextView valueAccount = ViewBindings.findChildViewById(rootView, id);
            if (valueAccount == null) {
                break missingId;
            }

            id = 2131298557;
            // leftActionContainer is passed as the leftContainer argument, so this is the view
            // that becomes leftPanel.
            LinearLayout leftActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftActionContainer == null) {
                break missingId;
            }

            // The cast happens only after five lookups succeed; a root that is not a
            // ConstraintLayout then throws ClassCastException rather than the missing-view
            // exception.
            ConstraintLayout rootOld = (ConstraintLayout) rootView;
            // contentLayout and root end up as the same object.
            ConstraintLayout contentRoot = rootOld;

            id = 2131298559;
            LinearLayout rightActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightActionContainer == null) {
                break missingId;
            }

            id = R.id.uploadLayoutContainer;
            LinearLayout uploadLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayoutContainer == null) {
                break missingId;
            }
            id = R.id.uploadLayout;
            LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }
            id = R.id.uploadMaxLayout;
            LinearLayout uploadMaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadMaxLayout == null) {
                break missingId;
            }
            // No boundRoot is stored here, because the root field already holds the cast root
            // view.
            return new DetailsSectionBinding(rootOld, buttonDelete, labelAccount, valueAccount,
                    leftActionContainer, contentRoot, rightActionContainer, uploadLayoutContainer, uploadLayout, uploadMaxLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
