/*
 * Binds the eleven views of the transfer_fragment layout: the toolbar, the source and target
 * account dropdowns with their label layouts, the source and target amount inputs with their
 * layouts, the exchange rate view and the submit button. inflate creates the layout and passes its
 * root to bind. bind looks each child up in a fixed order, throws a NullPointerException naming
 * the first missing id, and keeps the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.payment.transfer.ExchangeRateView;
import com.bravenor.ui.view.payment.AmountEditText;

/**
 * Holds the views of the exchange transfer screen.
 */
public final class ExchangeTransferBinding {
    @NonNull
    public final TextInputLayout toLabelView;

    @NonNull
    public final TextInputLayout fromLabelView;

    @NonNull
    public final Button submitButton;

    /**
     * Filled from the view with id R.id.toolbar; the field name differs from the id, while every
     * other field here shares its id's name.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final ExchangeRateView exchangeRateView;

    @NonNull
    public final TextInputLayout sourceAmountLayout;

    @NonNull
    public final AmountEditText sourceAmountInput;

    @NonNull
    public final AmountEditText targetAmountInput;

    @NonNull
    public final TextInputLayout targetAmountLayout;

    @NonNull
    public final MaterialAutoCompleteTextView sourceAccountDropdown;

    @NonNull
    public final MaterialAutoCompleteTextView targetAccountDropdown;

    /**
     * Parameter order matches bind's lookup order, not the field order; the toolbar parameter is
     * stored into toolbarView.
     */
    public ExchangeTransferBinding(@NonNull Button submitButton,
            @NonNull ExchangeRateView exchangeRateView,
            @NonNull TextInputLayout sourceAmountLayout, @NonNull AmountEditText sourceAmountInput,
            @NonNull AmountEditText targetAmountInput, @NonNull TextInputLayout targetAmountLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialAutoCompleteTextView sourceAccountDropdown,
            @NonNull MaterialAutoCompleteTextView targetAccountDropdown, @NonNull TextInputLayout fromLabelView, @NonNull TextInputLayout toLabelView) {
        this.toLabelView = toLabelView;
        this.fromLabelView = fromLabelView;
        this.submitButton = submitButton;
        this.toolbarView = toolbar;
        this.exchangeRateView = exchangeRateView;
        this.sourceAmountLayout = sourceAmountLayout;
        this.sourceAmountInput = sourceAmountInput;
        this.targetAmountInput = targetAmountInput;
        this.targetAmountLayout = targetAmountLayout;
        this.sourceAccountDropdown = sourceAccountDropdown;
        this.targetAccountDropdown = targetAccountDropdown;
    }

    /**
     * Set only by bind after construction; the constructor has no root parameter.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ExchangeTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ExchangeTransferBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null, since this path always calls addView on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ExchangeTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater generate layout params from it while
        // deferring the attach to addView.
        View root = inflater.inflate(R.layout.transfer_fragment, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing id throws while the root is already inside parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ExchangeTransferBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up, so a break leaves it naming the missing
        // view.
        int id;
        // Any null lookup breaks to the throw after this block; the block itself ends in a return,
        // so control leaves it only by one of those two ways.
        missingId: {
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.exchangeRateView;
            // findChildViewById is generic, so this assignment casts the found view; a view of
            // another class under this id throws ClassCastException rather than the missing-view
            // exception.
            ExchangeRateView exchangeRateView = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateView == null) {
                break missingId;
            }
            id = R.id.sourceAmountLayout;
            TextInputLayout sourceAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourceAmountLayout == null) {
                break missingId;
            }
            id = R.id.sourceAmountInput;
            AmountEditText sourceAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (sourceAmountInput == null) {
                break missingId;
            }
            id = R.id.targetAmountInput;
            AmountEditText targetAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (targetAmountInput == null) {
                break missingId;
            }
            id = R.id.targetAmountLayout;
            TextInputLayout targetAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetAmountLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The id is R.id.toolbar, so a missing toolbar is reported under that name, not under
            // toolbarView.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.sourceAccountDropdown;
            MaterialAutoCompleteTextView sourceAccountDropdown = ViewBindings.findChildViewById(rootView, id);
            if (sourceAccountDropdown == null) {
                break missingId;
            }
            id = R.id.targetAccountDropdown;
            MaterialAutoCompleteTextView targetAccountDropdown = ViewBindings.findChildViewById(rootView, id);
            if (targetAccountDropdown == null) {
                break missingId;
            }
            id = R.id.fromLabelView;
            // The two label layouts are checked last, so a missing label is reported only after
            // all the inputs and dropdowns were found.
            TextInputLayout fromLabelView = ViewBindings.findChildViewById(rootView, id);
            if (fromLabelView == null) {
                break missingId;
            }
            id = R.id.toLabelView;
            TextInputLayout toLabelView = ViewBindings.findChildViewById(rootView, id);
            if (toLabelView == null) {
                break missingId;
            }
            ExchangeTransferBinding binding = new ExchangeTransferBinding(submitButton, exchangeRateView, sourceAmountLayout, sourceAmountInput, targetAmountInput, targetAmountLayout, toolbar, sourceAccountDropdown, targetAccountDropdown, fromLabelView, toLabelView);
            // The root is kept for getRoot once the binding exists.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if every view through sourceAmountInput is found but targetAmountInput is not,
        // id holds R.id.targetAmountInput and the message ends with its
        // package:id/targetAmountInput name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
