package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.payment.view.PaymentProviderView;

/**
 * Holds a provider view and two texts of a payment summary screen.
 */
public final class PaymentSummaryBinding {
    @NonNull
    public final PaymentProviderView providerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Keeps providerView; firstText comes from headerText and secondText from errorText.
     */
    public PaymentSummaryBinding(@NonNull Button button,
        @NonNull PaymentProviderView providerView, @NonNull RecyclerView recyclerView,
        @NonNull MaterialToolbar toolbar, @NonNull TextView headerText, @NonNull TextView errorText,
        @NonNull TextView descriptionText) {
        this.providerView = providerView;
        this.firstText = headerText;
        this.secondText = errorText;
    }
}
