/*
 * Keeps a Button, a PaymentAgentView, a ProgressLayout and a PaymentProviderView from its
 * constructor in final fields. It inflates and looks up nothing, so whoever builds it supplies
 * views that have already been found.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.payment.view.PaymentAgentView;
import com.bravenor.ui.payment.view.PaymentProviderView;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

public final class PaymentFormBinding3 {
    @NonNull
    public final Button button;

    @NonNull
    public final PaymentAgentView agentView;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final PaymentProviderView providerView;

    /**
     * Arguments are stored as given, with no null check, so the non-null annotations are a
     * contract on the caller.
     */
    public PaymentFormBinding3(@NonNull Button button, @NonNull PaymentAgentView agentView,
        @NonNull ProgressLayout progressLayout, @NonNull TextView subtitleText,
        @NonNull PaymentProviderView providerView, @NonNull CustomCheckbox firstCheckbox,
        @NonNull CustomCheckbox secondCheckbox, @NonNull MaterialToolbar toolbar) {
        this.button = button;
        this.agentView = agentView;
        this.progressLayout = progressLayout;
        this.providerView = providerView;
    }
}
