/*
 * Binds a list page with an app bar, toolbar, header text, recycler view, nested scroll view,
 * progress layout and empty view. inflate inflates the layout and passes the root to bind, which
 * finds all seven children in order, builds the binding and stores the root for getRoot; a child
 * that cannot be found stops it with an exception naming the id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

public final class ListPageBinding {
    /**
     * Filled from the view with id header.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Declared as a plain View, so any widget type under this id satisfies bind.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Filled from the view with id nestedScrollView.
     */
    @NonNull
    public final NestedScrollView eldeVexScrollView;

    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Parameters follow bind's lookup order, with the app bar first and the empty view last.
     */
    public ListPageBinding(@NonNull final AppBarLayout appBarLayout, @NonNull final TextView header,
            @NonNull final RecyclerView recyclerView,
            @NonNull final NestedScrollView nestedScrollView,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar, @NonNull final View emptyView) {
        this.emptyView = emptyView;
        this.appBarLayout = appBarLayout;
        this.eldeVexScrollView = nestedScrollView;
        this.toolbarView = topAppBar;
        this.titleText = header;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
    }

    /**
     * bind assigns it; the constructor does not.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false in the call so the returned view is the layout root; addView attaches
        // it afterwards only when requested.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Worked case: if nestedScrollView is absent, appBarLayout, header and recyclerView pass,
        // id stays R.id.nestedScrollView and the exception names it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter list.
            ListPageBinding binding = new ListPageBinding(appBarLayout, header, recyclerView, nestedScrollView, progressLayout, topAppBar, emptyView);
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName yields the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
