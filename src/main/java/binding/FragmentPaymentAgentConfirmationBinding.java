/*
 * Holds the seven views of the payment agent confirmation form in final fields, so callers reach
 * them without further lookups. inflate inflates without attaching, adds the root to parent itself
 * when asked, and hands the root to bind. bind checks each required child in turn and throws on
 * the first that is absent, so a returned binding has every field set. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.bravenor.ui.payment.view.PaymentProviderView;
import com.bravenor.ui.view.CustomCheckbox;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of fragment_payment_agent_confirmation.xml, looked up by bind() from the inflated layout.
 */
public final class FragmentPaymentAgentConfirmationBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialToolbar paymentFormToolbar;

    @NonNull
    public final PaymentProviderView paymentFormRegulator;

    @NonNull
    public final TextView paymentFormTermsAndConditionsInfo;

    @NonNull
    public final CustomCheckbox paymentFormTermsAndConditions;

    @NonNull
    public final CustomCheckbox paymentFormBeneficiaryAcknowledgement;

    @NonNull
    public final Button paymentFormContinueButton;

    /**
     * Private, so bind is the only way in and every field has passed its null check.
     */
    private FragmentPaymentAgentConfirmationBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar paymentFormToolbar, @NonNull PaymentProviderView paymentFormRegulator, @NonNull TextView paymentFormTermsAndConditionsInfo, @NonNull CustomCheckbox paymentFormTermsAndConditions, @NonNull CustomCheckbox paymentFormBeneficiaryAcknowledgement, @NonNull Button paymentFormContinueButton) {
        this.root = root;
        this.paymentFormToolbar = paymentFormToolbar;
        this.paymentFormRegulator = paymentFormRegulator;
        this.paymentFormTermsAndConditionsInfo = paymentFormTermsAndConditionsInfo;
        this.paymentFormTermsAndConditions = paymentFormTermsAndConditions;
        this.paymentFormBeneficiaryAcknowledgement = paymentFormBeneficiaryAcknowledgement;
        this.paymentFormContinueButton = paymentFormContinueButton;
    }

    @NonNull
    public static FragmentPaymentAgentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the inflated view itself, not parent, which is
        // what bind needs as its root; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_payment_agent_confirmation, parent, false);
        // parent is dereferenced here, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentAgentConfirmationBinding bind(@NonNull View rootView) {
        // Lookups run in this fixed order and stop at the first miss: with both
        // paymentFormRegulator and paymentFormContinueButton absent, only paymentFormRegulator is
        // named.
        MaterialToolbar paymentFormToolbar = rootView.findViewById(R.id.paymentFormToolbar);
        if (paymentFormToolbar == null) {
            throw missing(rootView, R.id.paymentFormToolbar);
        }
        PaymentProviderView paymentFormRegulator = rootView.findViewById(R.id.paymentFormRegulator);
        if (paymentFormRegulator == null) {
            throw missing(rootView, R.id.paymentFormRegulator);
        }
        TextView paymentFormTermsAndConditionsInfo = rootView.findViewById(R.id.paymentFormTermsAndConditionsInfo);
        if (paymentFormTermsAndConditionsInfo == null) {
            throw missing(rootView, R.id.paymentFormTermsAndConditionsInfo);
        }
        CustomCheckbox paymentFormTermsAndConditions = rootView.findViewById(R.id.paymentFormTermsAndConditions);
        if (paymentFormTermsAndConditions == null) {
            throw missing(rootView, R.id.paymentFormTermsAndConditions);
        }
        CustomCheckbox paymentFormBeneficiaryAcknowledgement = rootView.findViewById(R.id.paymentFormBeneficiaryAcknowledgement);
        if (paymentFormBeneficiaryAcknowledgement == null) {
            throw missing(rootView, R.id.paymentFormBeneficiaryAcknowledgement);
        }
        Button paymentFormContinueButton = rootView.findViewById(R.id.paymentFormContinueButton);
        if (paymentFormContinueButton == null) {
            throw missing(rootView, R.id.paymentFormContinueButton);
        }
        // A root of any other type fails this cast with ClassCastException.
        return new FragmentPaymentAgentConfirmationBinding((LinearLayout) rootView, paymentFormToolbar, paymentFormRegulator, paymentFormTermsAndConditionsInfo, paymentFormTermsAndConditions, paymentFormBeneficiaryAcknowledgement, paymentFormContinueButton);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler sees that branch end; getResourceName gives the id in package:type/entry form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
