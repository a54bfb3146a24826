/*
 * Binds the recycler_list layout's constraint layout, progress layout, list, toolbar and empty
 * text view to typed fields. Each inflate overload ends in the three-argument one, which inflates,
 * adds the root to parent only when asked, and passes it to bind. bind finds the five views in
 * constructor order, throws a NullPointerException naming the first id it cannot find, and stores
 * the root so getRoot can return it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Keeps the root, progress layout, list, toolbar and empty view.
 */
public final class RecyclerListBinding {
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialToolbar toolbarView;
    /**
     * Bound to the campaignResultEmptyView id, the last view bind looks up.
     */
    @NonNull
    public final TextView campaignResultEmptyView;

    /**
     * Parameters follow bind's lookup order; the body assigns in a different order, which does not
     * matter since each field is set once.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressLayout progressLayout, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar materialToolbar, @NonNull TextView campaignResultEmptyView) {
        this.rootLayout = constraintLayout;
        this.toolbarView = materialToolbar;
        this.campaignResultEmptyView = campaignResultEmptyView;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attach requested, so parent is used by addView and must not be null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the recycler_list root itself rather than
        // parent, so bind searches the right tree.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id naming that view; later lookups are skipped.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }
            id = R.id.campaignResultEmptyView;
            TextView campaignResultEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (campaignResultEmptyView == null) {
                break missingId;
            }
            RecyclerListBinding binding = new RecyclerListBinding(constraintLayout, progressLayout, recyclerView, materialToolbar, campaignResultEmptyView);
            // Only bind sets the root; the constructor leaves it unset.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: a layout with every view but the toolbar passes three checks, breaks at
        // materialToolbar, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
