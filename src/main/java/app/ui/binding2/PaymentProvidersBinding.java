package app.ui.binding2;

import androidx.annotation.NonNull;

import com.bravenor.ui.payment.view.PaymentProviderView;

/**
 * Holds two provider views; firstProvider is the first constructor argument and secondProvider the
 * second.
 */
public final class PaymentProvidersBinding {
    @NonNull
    public final PaymentProviderView firstProvider;
    @NonNull
    public final PaymentProviderView secondProvider;

    public PaymentProvidersBinding(@NonNull PaymentProviderView paymentProviderView, @NonNull PaymentProviderView paymentProviderView2) {
        this.firstProvider = paymentProviderView;
        this.secondProvider = paymentProviderView2;
    }
}
