/*
 * Binds the views of the ib_contest_result layout: a search area, text inputs, several buttons, a
 * results list, two toolbars and a nested error panel. inflate hands the new tree to bind, which
 * checks seventeen ids one after another and stops at the first one absent, throwing a
 * NullPointerException that names it. The error panel is not kept as a raw view but wrapped by
 * ErrorRetryBinding.bind, so its retry button is checked during the same call. Callers get every
 * view through final public fields and the root through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.bravenor.R;

/**
 * Holds the views of the ib_contest_result layout, with a LinearLayout root.
 */
public final class DralaTorResultBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * ibRankClose, pdfView, qaItem8 and stepBar.
     */
    @NonNull
    public final View dralaTorResultsSearchCardView;

    @NonNull
    public final TextInputEditText eighthInputEdit;

    /**
     * A nested binding rather than a view; its root is the view with id errorView, and its retry
     * button is reached through btnErrorRetry.
     */
    @NonNull
    public final ErrorRetryBinding errorView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final View ibRankClose;

    @NonNull
    public final MaterialButton jumpToMyRankButton;

    @NonNull
    public final LinearLayout ownRankLayout;

    @NonNull
    public final View pdfView;

    @NonNull
    public final View qaItem8;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final MaterialButton searchCloseButton;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final View stepBar;

    @NonNull
    public final MaterialButton thirdButton;

    /**
     * toolbar and toolbarView are two separate MaterialToolbar views looked up under distinct ids,
     * so changing one leaves the other as it is.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Public, so a binding can also be built from views found elsewhere; arguments are stored as
     * given with no null check, in the same order bind passes them.
     */
    public DralaTorResultBinding(@NonNull LinearLayout rootView, @NonNull View dralaTorResultsSearchCardView, @NonNull TextInputEditText eighthInputEdit, @NonNull ErrorRetryBinding errorView, @NonNull TextInputEditText firstInput, @NonNull View ibRankClose, @NonNull MaterialButton jumpToMyRankButton, @NonNull LinearLayout ownRankLayout, @NonNull View pdfView, @NonNull View qaItem8, @NonNull RecyclerView recyclerView, @NonNull TextView resultText, @NonNull MaterialButton searchCloseButton, @NonNull SearchView searchView, @NonNull View stepBar, @NonNull MaterialButton thirdButton, @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbarView) {
        this.rootView = rootView;
        this.dralaTorResultsSearchCardView = dralaTorResultsSearchCardView;
        this.eighthInputEdit = eighthInputEdit;
        this.errorView = errorView;
        this.firstInput = firstInput;
        this.ibRankClose = ibRankClose;
        this.jumpToMyRankButton = jumpToMyRankButton;
        this.ownRankLayout = ownRankLayout;
        this.pdfView = pdfView;
        this.qaItem8 = qaItem8;
        this.recyclerView = recyclerView;
        this.resultText = resultText;
        this.searchCloseButton = searchCloseButton;
        this.searchView = searchView;
        this.stepBar = stepBar;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
    }

    /**
     * Returns the same LinearLayout reference that bind received.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DralaTorResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: there is no parent, so the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static DralaTorResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static DralaTorResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching even when a parent is given; the parent then only supplies
        // layout params, and the flag below decides whether addView runs. A true flag with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.ib_contest_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DralaTorResultBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Each step first stores the id it is about to look up. When a lookup returns null, the
        // break leaves id holding exactly that missing view's id for the message after the block.
        missingId: {
            id = R.id.dralaTorResultsSearchCardView;
            View dralaTorResultsSearchCardView = ViewBindings.findChildViewById(rootView, id);
            if (dralaTorResultsSearchCardView == null) {
                break missingId;
            }
            id = R.id.eighthInputEdit;
            // The generic lookup is cast to the declared type on assignment, so a view of a
            // different class under this id throws ClassCastException instead of taking the
            // missing-id path.
            TextInputEditText eighthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (eighthInputEdit == null) {
                break missingId;
            }
            id = R.id.errorView;
            View errorViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (errorViewRoot == null) {
                break missingId;
            }
            // ErrorRetryBinding.bind throws its own NullPointerException when btnErrorRetry is
            // absent, so that failure names btnErrorRetry rather than an id from this method.
            ErrorRetryBinding errorView = ErrorRetryBinding.bind(errorViewRoot);
            id = R.id.firstInput;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.ibRankClose;
            View ibRankClose = ViewBindings.findChildViewById(rootView, id);
            if (ibRankClose == null) {
                break missingId;
            }
            id = R.id.jumpToMyRankButton;
            MaterialButton jumpToMyRankButton = ViewBindings.findChildViewById(rootView, id);
            if (jumpToMyRankButton == null) {
                break missingId;
            }
            id = R.id.ownRankLayout;
            LinearLayout ownRankLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownRankLayout == null) {
                break missingId;
            }
            id = R.id.pdfView;
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            id = R.id.qaItem8;
            View qaItem8 = ViewBindings.findChildViewById(rootView, id);
            if (qaItem8 == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.searchCloseButton;
            MaterialButton searchCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (searchCloseButton == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.stepBar;
            View stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            id = R.id.thirdButton;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbarView;
            MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new DralaTorResultBinding((LinearLayout) rootView, dralaTorResultsSearchCardView, eighthInputEdit, errorView, firstInput, ibRankClose, jumpToMyRankButton, ownRankLayout, pdfView, qaItem8, recyclerView, resultText, searchCloseButton, searchView, stepBar, thirdButton, toolbar, toolbarView);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the layout lacked searchView, the twelve lookups before it succeed, id stays
        // R.id.searchView, and the message ends with the resource name that getResourceName
        // returns for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
