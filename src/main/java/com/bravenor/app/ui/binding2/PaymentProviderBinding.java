/*
 * Gives typed, non-null references to the views of one payment-provider row, which holds a large
 * layout (logo, name, minimum amount, funding time, fee, regulator) and a small one (logo, name)
 * side by side. Callers either call inflate, which creates the row and passes its root to bind, or
 * call bind on a view they already have. bind looks up each id under the root and throws at the
 * first one missing, so an instance exists only when all ten child views were found.
 */
package com.bravenor.app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Views of view_payment_provider.xml, looked up by bind() from the inflated layout.
 */
public final class PaymentProviderBinding {
    /**
     * The view handed to bind; when it came through inflate it is the layout's own top view, not
     * the parent.
     */
    @NonNull
    public final View root;

    @NonNull
    public final LinearLayout largePaymentProviderView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView minAmountView;

    @NonNull
    public final TextView fundingTimeView;

    @NonNull
    public final TextView feeView;

    @NonNull
    public final TextView regulatorView;

    /**
     * Both the large and the small container must exist in the layout; bind treats neither as
     * optional.
     */
    @NonNull
    public final LinearLayout smallPaymentProviderView;

    @NonNull
    public final ImageView smallLogoView;

    @NonNull
    public final TextView smallNameView;

    /**
     * Private so that bind is the only way to build one, which keeps every field past its null
     * check.
     */
    private PaymentProviderBinding(@NonNull View root, @NonNull LinearLayout largePaymentProviderView, @NonNull ImageView logoView, @NonNull TextView nameView, @NonNull TextView minAmountView, @NonNull TextView fundingTimeView, @NonNull TextView feeView, @NonNull TextView regulatorView, @NonNull LinearLayout smallPaymentProviderView, @NonNull ImageView smallLogoView, @NonNull TextView smallNameView) {
        this.root = root;
        this.largePaymentProviderView = largePaymentProviderView;
        this.logoView = logoView;
        this.nameView = nameView;
        this.minAmountView = minAmountView;
        this.fundingTimeView = fundingTimeView;
        this.feeView = feeView;
        this.regulatorView = regulatorView;
        this.smallPaymentProviderView = smallPaymentProviderView;
        this.smallLogoView = smallLogoView;
        this.smallNameView = smallNameView;
    }

    @NonNull
    public static PaymentProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's root rather than the parent, so
        // bind gets the right view; passing parent still lets the inflater build layout params
        // from it.
        View root = inflater.inflate(R.layout.view_payment_provider, parent, false);
        // When attachToParent is true the parent must be non-null, as the root is added to it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentProviderBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and its descendants; the checks run in field order and the
        // first id not found aborts the bind.
        LinearLayout largePaymentProviderView = rootView.findViewById(R.id.largePaymentProviderView);
        if (largePaymentProviderView == null) {
            throw missing(rootView, R.id.largePaymentProviderView);
        }
        ImageView logoView = rootView.findViewById(R.id.logoView);
        if (logoView == null) {
            throw missing(rootView, R.id.logoView);
        }
        TextView nameView = rootView.findViewById(R.id.nameView);
        if (nameView == null) {
            throw missing(rootView, R.id.nameView);
        }
        TextView minAmountView = rootView.findViewById(R.id.minAmountView);
        if (minAmountView == null) {
            throw missing(rootView, R.id.minAmountView);
        }
        TextView fundingTimeView = rootView.findViewById(R.id.fundingTimeView);
        if (fundingTimeView == null) {
            throw missing(rootView, R.id.fundingTimeView);
        }
        TextView feeView = rootView.findViewById(R.id.feeView);
        if (feeView == null) {
            throw missing(rootView, R.id.feeView);
        }
        TextView regulatorView = rootView.findViewById(R.id.regulatorView);
        if (regulatorView == null) {
            throw missing(rootView, R.id.regulatorView);
        }
        LinearLayout smallPaymentProviderView = rootView.findViewById(R.id.smallPaymentProviderView);
        if (smallPaymentProviderView == null) {
            throw missing(rootView, R.id.smallPaymentProviderView);
        }
        ImageView smallLogoView = rootView.findViewById(R.id.smallLogoView);
        if (smallLogoView == null) {
            throw missing(rootView, R.id.smallLogoView);
        }
        TextView smallNameView = rootView.findViewById(R.id.smallNameView);
        if (smallNameView == null) {
            throw missing(rootView, R.id.smallNameView);
        }
        return new PaymentProviderBinding(rootView, largePaymentProviderView, logoView, nameView, minAmountView, fundingTimeView, feeView, regulatorView, smallPaymentProviderView, smallLogoView, smallNameView);
    }

    /**
     * The message carries the resource name, for example com.bravenor:id/feeView if feeView is
     * missing, rather than the raw integer id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
