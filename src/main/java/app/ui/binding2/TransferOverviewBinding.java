/*
 * Wraps one inflated fragment_transfer_overview2 view tree so callers reach its fourteen views
 * through final fields instead of repeated lookups. Every inflate overload ends in the
 * three-argument one, which inflates without attaching, adds the root to parent only when asked,
 * and then hands the root to bind. bind looks up each required child, stops at the first missing
 * one with its resource name, and only then calls the constructor, so an instance built by bind
 * never holds a partial set of views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.bravenor.R;
import com.bravenor.ui.payment.transfer.ExchangeRateView;

/**
 * Holds the views of the fragment_transfer_overview2 layout, with a LinearLayout root.
 */
public final class TransferOverviewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ExchangeRateView exchangeRateView;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextView fromAmountView;

    @NonNull
    public final View paymentFlowLogo;

    @NonNull
    public final View paymentProviderView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView toAmountLabelView;

    @NonNull
    public final TextView toAmountView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores the given views as they are, with no null or type checks; bind is the path that
     * verifies them against the layout first.
     */
    public TransferOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTextView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton, @NonNull ExchangeRateView exchangeRateView, @NonNull TextInputLayout fourthInputLayout, @NonNull TextView fromAmountView, @NonNull View paymentFlowLogo, @NonNull View paymentProviderView, @NonNull TextView summaryText, @NonNull TextView titleTextView, @NonNull TextView toAmountLabelView, @NonNull TextView toAmountView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.balanceTextView = balanceTextView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.exchangeRateView = exchangeRateView;
        this.fourthInputLayout = fourthInputLayout;
        this.fromAmountView = fromAmountView;
        this.paymentFlowLogo = paymentFlowLogo;
        this.paymentProviderView = paymentProviderView;
        this.summaryText = summaryText;
        this.titleTextView = titleTextView;
        this.toAmountLabelView = toAmountLabelView;
        this.toAmountView = toAmountView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same LinearLayout passed to the constructor, which for the inflate overloads is
     * the newly inflated root.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TransferOverviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null here, because the three-argument overload calls addView on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TransferOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the root, so the addView below is the only attach.
        View root = inflater.inflate(R.layout.fragment_transfer_overview2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static TransferOverviewBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Each lookup writes its id into id before searching, and a null result breaks past the
        // remaining lookups and the return. Example: if balanceTextView and cancelButton exist but
        // confirmButton does not, id ends as R.id.confirmButton and the ten later lookups never
        // run.
        missingId: {
            id = R.id.balanceTextView;
            TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.exchangeRateView;
            // The generic result is cast to ExchangeRateView on assignment, so a view of another
            // class with this id throws ClassCastException rather than the missing-view message.
            ExchangeRateView exchangeRateView = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateView == null) {
                break missingId;
            }
            id = R.id.fourthInputLayout;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }
            id = R.id.fromAmountView;
            TextView fromAmountView = ViewBindings.findChildViewById(rootView, id);
            if (fromAmountView == null) {
                break missingId;
            }
            id = R.id.paymentFlowLogo;
            // paymentFlowLogo and paymentProviderView are taken as plain View, so any view class
            // with these ids is accepted.
            View paymentFlowLogo = ViewBindings.findChildViewById(rootView, id);
            if (paymentFlowLogo == null) {
                break missingId;
            }
            id = R.id.paymentProviderView;
            View paymentProviderView = ViewBindings.findChildViewById(rootView, id);
            if (paymentProviderView == null) {
                break missingId;
            }
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.toAmountLabelView;
            TextView toAmountLabelView = ViewBindings.findChildViewById(rootView, id);
            if (toAmountLabelView == null) {
                break missingId;
            }
            id = R.id.toAmountView;
            TextView toAmountView = ViewBindings.findChildViewById(rootView, id);
            if (toAmountView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; another root type with every child present
            // throws ClassCastException instead.
            return new TransferOverviewBinding((LinearLayout) rootView, balanceTextView, cancelButton, confirmButton, exchangeRateView, fourthInputLayout, fromAmountView, paymentFlowLogo, paymentProviderView, summaryText, titleTextView, toAmountLabelView, toAmountView, toolbar);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/entry form, so the message names the exact
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
