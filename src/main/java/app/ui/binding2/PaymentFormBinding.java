package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;

/**
 * Holds the views a payment form screen reads after inflation. Only four of the constructor
 * arguments are kept as fields.
 */
public final class PaymentFormBinding {
    @NonNull
    public final CardWithCloseBinding header;

    @NonNull
    public final AmountEditText amountInput;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Arguments are positional and several share a type, so callers must pass them in exactly this
     * order or views get swapped without a compile error.
     */
    public PaymentFormBinding(@NonNull final CardWithCloseBinding header,
            @NonNull final AmountEditText amountInput,
            @NonNull final TextInputEditText dateInput,
            @NonNull final TextInputLayout dateShell,
            @NonNull final TextInputEditText costInput,
            @NonNull final TextInputLayout costShell,
            @NonNull final TextInputEditText energyInput,
            @NonNull final TextView energyLabel,
            @NonNull final TextInputEditText etPassword,
            @NonNull final TextInputLayout tilPassword,
            @NonNull final TextInputEditText nameInput,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final Button submitButton,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final TextView typeValue) {
        // Each kept field is assigned once here and is final, so a binding never points at a
        // different view later.
        this.header = header;
        this.amountInput = amountInput;
        this.progressLayout = progressLayout;
        this.submitButton = submitButton;
    }

}
