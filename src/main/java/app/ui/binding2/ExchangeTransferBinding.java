package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.payment.transfer.ExchangeRateView;
import com.bravenor.ui.view.payment.AmountEditText;

/**
 * Holds the views of the exchange transfer screen. The toolbar is taken by the constructor but not
 * kept, so callers cannot reach it through this binding.
 */
public final class ExchangeTransferBinding {
    @NonNull
    public final Button submitButton;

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
     * Every argument must be non-null. The order is submit button, rate view, then source and
     * target amount pairs, toolbar, and the two dropdowns; note source is layout-then-input but
     * target is input-then-layout.
     */
    public ExchangeTransferBinding(@NonNull Button submitButton,
            @NonNull ExchangeRateView exchangeRateView,
            @NonNull TextInputLayout sourceAmountLayout, @NonNull AmountEditText sourceAmountInput,
            @NonNull AmountEditText targetAmountInput, @NonNull TextInputLayout targetAmountLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialAutoCompleteTextView sourceAccountDropdown,
            @NonNull MaterialAutoCompleteTextView targetAccountDropdown) {
        this.submitButton = submitButton;
        this.exchangeRateView = exchangeRateView;
        this.sourceAmountLayout = sourceAmountLayout;
        this.sourceAmountInput = sourceAmountInput;
        this.targetAmountInput = targetAmountInput;
        this.targetAmountLayout = targetAmountLayout;
        this.sourceAccountDropdown = sourceAccountDropdown;
        this.targetAccountDropdown = targetAccountDropdown;
    }
}
