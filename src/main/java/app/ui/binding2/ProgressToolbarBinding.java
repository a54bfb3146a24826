/*
 * Binds the fragment_trading_info layout. inflate builds the tree and passes its root to bind.
 * bind finds a text, a progress layout, a toolbar and a RecyclerView by id and throws at the first
 * one missing. The views are stored under names that differ from their ids, and the root is kept
 * only for getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Exposes the progress layout, the toolbar, the info text and the list.
 */
public final class ProgressToolbarBinding {
    /**
     * From id activityChildToolbar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView priteLinText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * textView is kept as priteLinText and rvContainer as recyclerView.
     */
    public ProgressToolbarBinding(@NonNull TextView textView, @NonNull ProgressLayout progressLayout,
            @NonNull MaterialToolbar activityChildToolbar, @NonNull RecyclerView rvContainer) {
        this.toolbarView = activityChildToolbar;
        this.progressLayout = progressLayout;
        this.priteLinText = textView;
        this.recyclerView = rvContainer;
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
    public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_trading_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProgressToolbarBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            // findChildViewById searches only the root's descendants, so the root's own id never
            // satisfies a lookup.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.activityChildToolbar;
            MaterialToolbar activityChildToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityChildToolbar == null) {
                break missingId;
            }
            id = R.id.rvContainer;
            RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
            if (rvContainer == null) {
                break missingId;
            }
            // Arguments follow the lookup order, which is also the constructor's parameter order,
            // not the field order.
            ProgressToolbarBinding binding = new ProgressToolbarBinding(textView, progressLayout, activityChildToolbar, rvContainer);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing rvContainer gives a message ending in id/rvContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
