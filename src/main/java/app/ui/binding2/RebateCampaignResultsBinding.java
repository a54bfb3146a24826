/*
 * Binds the rebate_campaign_results layout to typed final fields: a toolbar, campaign name,
 * results and total text views, two RecyclerViews, an empty-state view and a progress container.
 * Each inflate overload builds the view tree and passes its root to bind. bind looks up eight ids
 * in a fixed order and either returns a new binding or throws, naming the first missing id. The
 * binding keeps only these references and exposes the root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.bravenor.R;

/**
 * Holds the views of the rebate_campaign_results layout, with a LinearLayout root.
 */
public final class RebateCampaignResultsBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView campaignNameView;

    /**
     * Typed as plain View, so any view type carrying this id passes, and callers get no subclass
     * methods without a cast.
     */
    @NonNull
    public final View campaignResultEmptyView;

    @NonNull
    public final LinearLayout campaignResultProgressContainer;

    /**
     * One of two RecyclerViews bound by distinct ids. Both must be present, because bind fails if
     * either is missing.
     */
    @NonNull
    public final RecyclerView campaignResultRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resultsText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView totalRebateView;

    /**
     * Public and unchecked: it stores whatever it is given. The non-null guarantee of the fields
     * holds only for values that come from bind or from a caller that checks them.
     */
    public RebateCampaignResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView campaignNameView, @NonNull View campaignResultEmptyView, @NonNull LinearLayout campaignResultProgressContainer, @NonNull RecyclerView campaignResultRecyclerView, @NonNull RecyclerView recyclerView, @NonNull TextView resultsText, @NonNull MaterialToolbar toolbar, @NonNull TextView totalRebateView) {
        this.rootView = rootView;
        this.campaignNameView = campaignNameView;
        this.campaignResultEmptyView = campaignResultEmptyView;
        this.campaignResultProgressContainer = campaignResultProgressContainer;
        this.campaignResultRecyclerView = campaignResultRecyclerView;
        this.recyclerView = recyclerView;
        this.resultsText = resultsText;
        this.toolbar = toolbar;
        this.totalRebateView = totalRebateView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached tree with no parent, so the root's layout_ attributes from the XML are
     * not resolved against any container.
     */
    @NonNull
    public static RebateCampaignResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RebateCampaignResultsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null here, because this overload always attaches and the attach step
        // calls parent.addView.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RebateCampaignResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that match the parent's
        // type. The add is left to the step below, so the call still returns the new root.
        View root = inflater.inflate(R.layout.rebate_campaign_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateCampaignResultsBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // The labeled block gives a single failure exit. Any failed lookup breaks out with id
        // still holding that lookup's id, and the success path always leaves through the return at
        // its end.
        missingId: {
            id = R.id.campaignNameView;
            TextView campaignNameView = ViewBindings.findChildViewById(rootView, id);
            if (campaignNameView == null) {
                break missingId;
            }
            id = R.id.campaignResultEmptyView;
            // Lookups stop at the first missing view. With both campaignResultEmptyView and
            // toolbar absent, the message names only campaignResultEmptyView.
            View campaignResultEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (campaignResultEmptyView == null) {
                break missingId;
            }
            id = R.id.campaignResultProgressContainer;
            LinearLayout campaignResultProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (campaignResultProgressContainer == null) {
                break missingId;
            }
            id = R.id.campaignResultRecyclerView;
            RecyclerView campaignResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (campaignResultRecyclerView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.resultsText;
            TextView resultsText = ViewBindings.findChildViewById(rootView, id);
            if (resultsText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.totalRebateView;
            TextView totalRebateView = ViewBindings.findChildViewById(rootView, id);
            if (totalRebateView == null) {
                break missingId;
            }
            // Reached only when all eight lookups returned non-null. Casting the root throws
            // ClassCastException if it is not a LinearLayout.
            return new RebateCampaignResultsBinding((LinearLayout) rootView, campaignNameView, campaignResultEmptyView, campaignResultProgressContainer, campaignResultRecyclerView, recyclerView, resultsText, toolbar, totalRebateView);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch throws instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
