/*
 * Binds a list screen with a filter list, search view, toolbar, options list, country field and
 * label, a nested button layout, an acknowledgement checkbox, an address text and a progress bar.
 * inflate passes the inflated root to bind; bind finds the ten children in order, binds the nested
 * button layout through ButtonLayoutBinding.bind as soon as its view is found, and only then
 * constructs this binding and records the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ListScreenBinding {
    /**
     * Filled from the view with id filterList.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView optionsRecyclerView;

    @NonNull
    public final TextInputLayout countryLayoutView;

    @NonNull
    public final TextView countryOfResidenceTextView;

    /**
     * A nested binding rather than a view; bind builds it from the view with id next.
     */
    @NonNull
    public final ButtonLayoutBinding next;

    @NonNull
    public final CheckBox openAccountAckCheckbox;

    @NonNull
    public final TextView selectedAddress;

    @NonNull
    public final ProgressBar progressIndicator;

    /**
     * Parameter order follows bind, where searchView comes before topAppBar, while the fields
     * declare toolbar before searchView; match by name when editing.
     */
    public ListScreenBinding(@NonNull final RecyclerView filterList,
            @NonNull final SearchView searchView,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final RecyclerView optionsRecyclerView,
            @NonNull final TextInputLayout countryLayoutView,
            @NonNull final TextView countryOfResidenceTextView,
            @NonNull final ButtonLayoutBinding next,
            @NonNull final CheckBox openAccountAckCheckbox,
            @NonNull final TextView selectedAddress,
            @NonNull final ProgressBar progressIndicator) {
        this.list = filterList;
        this.toolbar = topAppBar;
        this.searchView = searchView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.countryLayoutView = countryLayoutView;
        this.countryOfResidenceTextView = countryOfResidenceTextView;
        this.next = next;
        this.openAccountAckCheckbox = openAccountAckCheckbox;
        this.selectedAddress = selectedAddress;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Assigned by bind once construction succeeds.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView does when asked, so root stays the layout that
        // bind searches.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Example: if optionsRecyclerView is absent, three lookups pass, id is
        // R.id.optionsRecyclerView and the exception names it.
        int id;
        missingId: {
            id = R.id.filterList;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.optionsRecyclerView;
            RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (optionsRecyclerView == null) {
                break missingId;
            }
            id = R.id.countryLayoutView;
            TextInputLayout countryLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (countryLayoutView == null) {
                break missingId;
            }
            id = R.id.countryOfResidenceTextView;
            TextView countryOfResidenceTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryOfResidenceTextView == null) {
                break missingId;
            }
            id = R.id.next;
            // Found as a plain View and handed to ButtonLayoutBinding.bind below.
            View nextView = ViewBindings.findChildViewById(rootView, id);
            if (nextView == null) {
                break missingId;
            }
            // Any exception from ButtonLayoutBinding.bind propagates from here, before the
            // remaining three lookups run.
            ButtonLayoutBinding next = ButtonLayoutBinding.bind(nextView);
            id = R.id.openAccountAckCheckbox;
            CheckBox openAccountAckCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (openAccountAckCheckbox == null) {
                break missingId;
            }
            id = R.id.selectedAddress;
            TextView selectedAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectedAddress == null) {
                break missingId;
            }
            id = R.id.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            // Argument order must match the constructor; the two RecyclerView arguments and the
            // TextView arguments could be swapped without a compile error.
            ListScreenBinding binding = new ListScreenBinding(filterList, searchView, topAppBar,
                    optionsRecyclerView, countryLayoutView, countryOfResidenceTextView, next,
                    openAccountAckCheckbox, selectedAddress, progressIndicator);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
