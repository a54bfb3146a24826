/*
 * Binds the views of the rebate_campaign_result_item layout into typed final fields, so callers
 * reach them without doing their own lookups. A caller either inflates the layout, which hands the
 * new root to bind, or passes an already inflated root straight to bind. bind checks eight child
 * ids in a fixed order and builds the object only when all of them are found. The object holds no
 * other state, and getRoot returns the same LinearLayout that was bound.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * ViewBinding for one rebate campaign result row: a collapsed line and an expandable detail part.
 */
public final class RebateCampaignResultItemBinding {
    /**
     * The layout's root. bind gets it by casting the view it was given, not by looking up an id.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView collapsedRoundDateView;

    @NonNull
    public final TextView rebateView;

    @NonNull
    public final LinearLayout expandedLayout;

    @NonNull
    public final TextView expandedDateView;

    @NonNull
    public final TextView tierLabel;

    @NonNull
    public final TextView tierView;

    @NonNull
    public final TextView infoIcon;

    @NonNull
    public final TextView amountView;

    /**
     * Stores the given references as they are and does no null or id check; only bind checks them.
     */
    public RebateCampaignResultItemBinding(@NonNull LinearLayout rowLayout,
            @NonNull TextView collapsedRoundDateView, @NonNull TextView rebateView,
            @NonNull LinearLayout expandedLayout, @NonNull TextView expandedDateView,
            @NonNull TextView tierLabel, @NonNull TextView tierView, @NonNull TextView infoIcon,
            @NonNull TextView amountView) {
        this.rowLayout = rowLayout;
        this.collapsedRoundDateView = collapsedRoundDateView;
        this.rebateView = rebateView;
        this.expandedLayout = expandedLayout;
        this.expandedDateView = expandedDateView;
        this.tierLabel = tierLabel;
        this.tierView = tierView;
        this.infoIcon = infoIcon;
        this.amountView = amountView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rowLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static RebateCampaignResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateCampaignResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater returns the new root
        // rather than the parent. Attaching happens in the next step, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.rebate_campaign_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RebateCampaignResultItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first view
        // not found. For example, if only tierLabel is absent, four lookups succeed, id is
        // R.id.tierLabel at the break, and the last three are never tried.
        missingId: {
            id = R.id.collapsedRoundDateView;
            // findChildViewById searches the root's descendants, so the root itself carrying this
            // id does not satisfy the lookup.
            TextView collapsedRoundDateView = ViewBindings.findChildViewById(rootView, id);
            if (collapsedRoundDateView == null) {
                break missingId;
            }
            id = R.id.rebateView;
            TextView rebateView = ViewBindings.findChildViewById(rootView, id);
            if (rebateView == null) {
                break missingId;
            }
            id = R.id.expandedLayout;
            LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandedLayout == null) {
                break missingId;
            }
            id = R.id.expandedDateView;
            TextView expandedDateView = ViewBindings.findChildViewById(rootView, id);
            if (expandedDateView == null) {
                break missingId;
            }
            id = R.id.tierLabel;
            TextView tierLabel = ViewBindings.findChildViewById(rootView, id);
            if (tierLabel == null) {
                break missingId;
            }
            id = R.id.tierView;
            TextView tierView = ViewBindings.findChildViewById(rootView, id);
            if (tierView == null) {
                break missingId;
            }
            id = R.id.infoIcon;
            TextView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }
            // Reached only after all eight lookups pass. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new RebateCampaignResultItemBinding((LinearLayout) rootView, collapsedRoundDateView,
                    rebateView, expandedLayout, expandedDateView, tierLabel, tierView, infoIcon, amountView);
        }
        // getResourceName gives the full package:type/entry name for the message, and throws
        // Resources.NotFoundException for an id with no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
