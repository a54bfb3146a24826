/*
 * Binds deposit_payment_overview_fragment. inflate creates the tree and passes its root to bind,
 * which requires seven views by id, constructs the binding from them, and records the root for
 * getRoot. Most field names differ from the ids, so the constructor is where an id is matched to a
 * field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.payment.view.PaymentProviderView;

public final class PaymentSummaryBinding {
    @NonNull
    public final PaymentProviderView providerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final RecyclerView detailsRv;

    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Holds the TextView found under R.id.descriptionText.
     */
    @NonNull
    public final TextView providerTextView;

    /**
     * Keeps providerView; firstText comes from headerText and secondText from errorText; submitBtn,
     * detailsRv and toolbarView come from button, recyclerView and toolbar.
     */
    public PaymentSummaryBinding(@NonNull Button button,
        @NonNull PaymentProviderView providerView, @NonNull RecyclerView recyclerView,
        @NonNull MaterialToolbar toolbar, @NonNull TextView headerText, @NonNull TextView errorText,
        @NonNull TextView descriptionText) {
        this.providerView = providerView;
        this.firstText = headerText;
        this.secondText = errorText;
        this.submitBtn = button;
        this.detailsRv = recyclerView;
        this.toolbarView = toolbar;
        this.providerTextView = descriptionText;
    }

    /**
     * Written only by bind, after the constructor returns.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the root recorded by bind: the top view of deposit_payment_overview_fragment after
     * inflate.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout width and height are not applied, and attaching is up
        // to the caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true makes parent supply the layout params and receive the view.
        return inflate(inflater, parent, true);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which is the view bind
        // has to search.
        View root = inflater.inflate(R.layout.deposit_payment_overview_fragment, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so an absent view throws with the root
            // already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static PaymentSummaryBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it is the id of the first absent view.
        int id;
        missingId: {
            // Lookups start with button; if several ids are absent, the earliest one here is
            // reported.
            id = R.id.button;
            // The typed local adds a cast; a view of another class under this id throws
            // ClassCastException instead of the missing-view error.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.providerView;
            PaymentProviderView providerView = ViewBindings.findChildViewById(rootView, id);
            if (providerView == null) {
                break missingId;
            }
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
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            // Argument order follows the constructor: button, providerView, recyclerView, toolbar,
            // then headerText, errorText and descriptionText. Those three share the TextView type,
            // so a swap among them would still compile.
            PaymentSummaryBinding binding = new PaymentSummaryBinding(button, providerView, recyclerView, toolbar, headerText, errorText, descriptionText);
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName gives the package-qualified name; when the error text is absent, for
        // example, the message ends in :id/errorText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
