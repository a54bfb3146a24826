/*
 * Binds fragment_payment_provider_list. bind requires a RecyclerView, a MaterialToolbar and a
 * ProgressLayout, builds the binding from them, and records the root. getRoot returns that
 * recorded root, or the progressLayout field for an instance built directly through the
 * constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds the progress overlay, the list and the toolbar of the provider list screen.
 */
public final class ProgressBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Found under R.id.recyclerView.
     */
    @NonNull
    public final RecyclerView progressRecyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Every argument must be non-null.
     */
    public ProgressBinding(@NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
        @NonNull ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
        this.progressRecyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Set by bind after construction. It stays null for an instance made with the constructor
     * alone, a case getRoot handles.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        // With no recorded root, getRoot falls back to progressLayout, so a directly constructed
        // instance still returns a view.
        return boundRoot != null ? boundRoot : progressLayout;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout width and height are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_provider_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it identifies the first absent view;
        // recyclerView is checked first.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Arguments follow the constructor: list, toolbar, then progress layout, the same
            // order as the lookups.
            ProgressBinding binding = new ProgressBinding(recyclerView, toolbar, progressLayout);
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName yields the package-qualified name; a missing toolbar, for example, gives
        // a message ending in :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
