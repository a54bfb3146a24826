/*
 * Gives typed access to the view_amount_edit_text layout under a LinearLayout root: a
 * TextInputEditText for the amount, a currency label, an AutoCompleteTextView dropdown and two
 * TextInputLayout fields. The inflate overloads end in bind. bind fetches the five views by id in
 * a fixed order and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.bravenor.R;

/**
 * Holds the views of the view_amount_edit_text layout, with a LinearLayout root.
 */
public final class AmountEditTextBinding {
    /**
     * The same object as the view passed to bind, cast to LinearLayout, and the value getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputLayout dropdownLayout;

    @NonNull
    public final TextInputEditText amountField;

    @NonNull
    public final TextView currencyLabelView;

    @NonNull
    public final TextInputLayout currencyListLabelView;

    @NonNull
    public final AutoCompleteTextView dropdown;

    /**
     * Performs no checks; only bind guarantees that the fields are non-null.
     */
    public AmountEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout dropdownLayout, @NonNull TextInputEditText amountField, @NonNull TextView currencyLabelView, @NonNull TextInputLayout currencyListLabelView, @NonNull AutoCompleteTextView dropdown) {
        this.rootView = rootView;
        this.dropdownLayout = dropdownLayout;
        this.amountField = amountField;
        this.currencyLabelView = currencyLabelView;
        this.currencyListLabelView = currencyListLabelView;
        this.dropdown = dropdown;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, which leaves the root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static AmountEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because the three-argument form calls addView on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static AmountEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself. When parent is given,
        // it only shapes the root's layout params.
        View root = inflater.inflate(R.layout.view_amount_edit_text, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountEditTextBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Each step records its id before the lookup, so a break leaves id naming the missing
        // view. For example, without amountField the message names amountField, and
        // currencyLabelView, currencyListLabelView and dropdown are never searched for.
        missingId: {
            id = R.id.dropdownLayout;
            TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLayout == null) {
                break missingId;
            }
            id = R.id.amountField;
            TextInputEditText amountField = ViewBindings.findChildViewById(rootView, id);
            if (amountField == null) {
                break missingId;
            }
            id = R.id.currencyLabelView;
            TextView currencyLabelView = ViewBindings.findChildViewById(rootView, id);
            if (currencyLabelView == null) {
                break missingId;
            }
            id = R.id.currencyListLabelView;
            TextInputLayout currencyListLabelView = ViewBindings.findChildViewById(rootView, id);
            if (currencyListLabelView == null) {
                break missingId;
            }
            id = R.id.dropdown;
            AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }
            // The cast runs after all five lookups succeed; a root other than a LinearLayout
            // throws a ClassCastException.
            return new AmountEditTextBinding((LinearLayout) rootView, dropdownLayout, amountField, currencyLabelView, currencyListLabelView, dropdown);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
