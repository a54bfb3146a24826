/*
 * Binds the two PaymentProviderView children of the payment_providers layout. Inflating goes
 * through the three-argument inflate, which inflates, attaches the root only when asked and calls
 * bind; bind finds paymentProviderView then paymentProviderView2, throws naming the first missing
 * id, and stores the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.bravenor.ui.payment.view.PaymentProviderView;

public final class PaymentProvidersBinding {
    @NonNull
    public final PaymentProviderView firstProvider;
    @NonNull
    public final PaymentProviderView secondProvider;

    /**
     * The first provider view found by bind becomes firstProvider and the second secondProvider.
     */
    public PaymentProvidersBinding(@NonNull PaymentProviderView paymentProviderView, @NonNull PaymentProviderView paymentProviderView2) {
        this.firstProvider = paymentProviderView;
        this.secondProvider = paymentProviderView2;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static PaymentProvidersBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller adds getRoot where it belongs.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static PaymentProvidersBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static PaymentProvidersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; the attach, if any, is the addView call
        // below.
        View root = inflater.inflate(R.layout.payment_providers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static PaymentProvidersBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id already naming that view, so the thrown message
        // tells which of the two providers is absent.
        missingId: {
            id = R.id.paymentProviderView;
            PaymentProviderView paymentProviderView = ViewBindings.findChildViewById(rootView, id);
            if (paymentProviderView == null) {
                break missingId;
            }
            id = R.id.paymentProviderView2;
            PaymentProviderView paymentProviderView2 = ViewBindings.findChildViewById(rootView, id);
            if (paymentProviderView2 == null) {
                break missingId;
            }
            PaymentProvidersBinding binding = new PaymentProvidersBinding(paymentProviderView, paymentProviderView2);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: a layout holding only the first provider leaves id at paymentProviderView2's
        // id, and getResourceName gives its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
